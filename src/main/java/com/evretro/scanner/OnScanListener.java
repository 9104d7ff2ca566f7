/*
 * Callback that receives each decoded barcode as a string; it is set on an activity or a
 * ScannableEditText.
 */
package com.evretro.scanner;

public interface OnScanListener {
    void onScan(String data);
}
