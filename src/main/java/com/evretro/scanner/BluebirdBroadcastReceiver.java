/*
 * Handles Bluebird scanner broadcasts for one BrAppCompatActivity. A success reply to the open
 * request stores the reader handle on the activity. Decoded-data broadcasts become a string that
 * goes first to the activity's OnScanListener and then to the focused ScannableEditText.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluebirdBroadcastReceiver extends BroadcastReceiver {
    BrAppCompatActivity scannableActivity;
    BluebirdBroadcastReceiver(BrAppCompatActivity appCompatActivity){
        scannableActivity = appCompatActivity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        String intentAction = intent.getAction();

        // Sequence code echoed in replies; it is 0 when the extra is absent, which matches no
        // case.
        int seq = intent.getIntExtra(BluebirdConstants.EXTRA_INT_DATA3, 0);

            if (BluebirdConstants.ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS.equals(intentAction)) {
                // Only the open sequence (100) is acted on; other codes, and REQUEST_FAILED
                // broadcasts admitted by the filter, fall through with no effect.
                switch (seq) {
                    case BluebirdConstants.SEQ_BARCODE_OPEN:
                        // Save the handle value obtained when opening the barcode reader
                        scannableActivity.mBluebirdScannerHandler = intent.getIntExtra(BluebirdConstants.EXTRA_HANDLE, 0);
                        break;

                }
            } else if (BluebirdConstants.ACTION_BARCODE_CALLBACK_DECODING_DATA.equals(intentAction)) {
                byte[] sourceBytes = intent.getByteArrayExtra("EXTRA_BARCODE_DECODING_DATA");
                if (sourceBytes == null) {
                    return;
                }
                // Decodes with the platform default charset.
                String sourceData = new String(sourceBytes);

                if (scannableActivity.getOnScanListener() != null) {
                    scannableActivity.getOnScanListener().onScan(sourceData);
                }

                // Both targets can receive the same scan; the focused field is checked after the
                // activity listener has already run.
                if (scannableActivity.getCurrentFocus() instanceof ScannableEditText) {
                    ScannableEditText scannableEditText = (ScannableEditText) scannableActivity.getCurrentFocus();
                    scannableEditText.callOnScan(sourceData);
                }
            }

    }
}
