/*
 * Turns Datalogic intent-wedge broadcasts into scan events for one activity. The barcode string
 * extra goes to the activity's OnScanListener, then to the focused ScannableEditText if there is
 * one.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DatalogicBroadcastReceiver extends BroadcastReceiver {

    BrAppCompatActivity scannableActivity;
    DatalogicBroadcastReceiver(BrAppCompatActivity appCompatActivity){
        scannableActivity = appCompatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String sBarcodeData;
        // Read directly as a String, with no byte decoding.
        sBarcodeData = intent.getStringExtra("com.datalogic.decode.intentwedge.barcode_string");

        if (scannableActivity.getOnScanListener() != null) {
            scannableActivity.getOnScanListener().onScan(sBarcodeData);
        }

        if (scannableActivity.getCurrentFocus() instanceof ScannableEditText) {
            ScannableEditText scannableEditText = (ScannableEditText) scannableActivity.getCurrentFocus();
            scannableEditText.callOnScan(sBarcodeData);
        }
    }
}
