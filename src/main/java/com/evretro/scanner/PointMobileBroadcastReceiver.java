/*
 * Receives PointMobile scanner events. Only successful decodes go on: the raw byte value becomes a
 * string, which is passed to the activity's OnScanListener and then to the focused
 * ScannableEditText.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PointMobileBroadcastReceiver extends BroadcastReceiver {

    BrAppCompatActivity scannableActivity;
    PointMobileBroadcastReceiver(BrAppCompatActivity appCompatActivity){
        scannableActivity = appCompatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isSuccessfulScan = intent.getBooleanExtra("EXTRA_EVENT_DECODE_RESULT", false);

        // Events without a true decode result are dropped, including ones missing the extra, which
        // default to false.
        if(! isSuccessfulScan){ return; }
        byte[] barcode = intent.getByteArrayExtra("EXTRA_EVENT_DECODE_VALUE");
        // Decodes with the platform default charset.
        String sBarcodeData = new String(barcode);

        if (scannableActivity.getOnScanListener() != null) {
            scannableActivity.getOnScanListener().onScan(sBarcodeData);
        }

        if (scannableActivity.getCurrentFocus() instanceof ScannableEditText) {
            ScannableEditText scannableEditText = (ScannableEditText) scannableActivity.getCurrentFocus();
            scannableEditText.callOnScan(sBarcodeData);
        }
    }
}
