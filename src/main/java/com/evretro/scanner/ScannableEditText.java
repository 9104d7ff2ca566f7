/*
 * EditText that can take scans: a scanner receiver calls callOnScan only while this field holds
 * focus, and the field forwards the data to its own listener.
 */
package com.evretro.scanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ScannableEditText extends AppCompatEditText {

    OnScanListener onScanListener;

    public ScannableEditText(Context context) {
        super(context);
    }

    public ScannableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    /**
     * With no listener set, the scan is dropped here; the activity-level listener has already been
     * called by this point.
     */
    void callOnScan(String data){
        if (onScanListener != null) {
            onScanListener.onScan(data);
        }
    }
}
