/*
 * Receives Honeywell scanner broadcasts and passes the "data" string extra to the activity's
 * OnScanListener and then to the focused ScannableEditText, so one scan can reach both.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HoneywellBroadcastReceiver extends BroadcastReceiver {

    BrAppCompatActivity scannableActivity;
    HoneywellBroadcastReceiver(BrAppCompatActivity appCompatActivity){
        scannableActivity = appCompatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String sBarcodeData = intent.getStringExtra("data");
        if (scannableActivity.getOnScanListener() != null) {
            scannableActivity.getOnScanListener().onScan(sBarcodeData);
        }
        // getCurrentFocus gives null when nothing has focus, and instanceof is false for null, so
        // the cast runs only on a ScannableEditText.
        if (scannableActivity.getCurrentFocus() instanceof ScannableEditText) {
            ScannableEditText scannableEditText = (ScannableEditText) scannableActivity.getCurrentFocus();
            scannableEditText.callOnScan(sBarcodeData);
        }

    }
}
