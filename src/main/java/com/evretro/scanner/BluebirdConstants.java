/*
 * String actions and extra keys for the Bluebird broadcast exchange. BrAppCompatActivity uses them
 * to send open and close requests, and Manufacturer and BluebirdBroadcastReceiver use them to
 * filter and parse the replies.
 */
package com.evretro.scanner;

class BluebirdConstants {
    /**
     * The request to open the barcode reader, sent in onResume with sequence SEQ_BARCODE_OPEN.
     */
    static final String ACTION_BARCODE_OPEN = "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN";
    //The request to close the barcode reader
    static final String ACTION_BARCODE_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE";
    //The acknowledgment to connect to a barcode reader request
    static final String ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS";
    //It is not connected to a barcode reader request acknowledgment
    static final String ACTION_BARCODE_CALLBACK_REQUEST_FAILED = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED";
    //Receive the data decoded by a barcode reader
    static final String ACTION_BARCODE_CALLBACK_DECODING_DATA = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA";
    //Key value string to use to extract data from within a Bundle, and integer
    static final String EXTRA_HANDLE = "EXTRA_HANDLE";
    /**
     * Carries the sequence code on outgoing requests and is read back from success replies to tell
     * which request they answer.
     */
    static final String EXTRA_INT_DATA3 = "EXTRA_INT_DATA3";
    //A sequence code when opening barcode
    public static final int SEQ_BARCODE_OPEN = 100;
    //A sequence code when shutting down your barcode
    static final int SEQ_BARCODE_CLOSE = 200;
}
