/*
 * Base activity that ties the device scanner to the activity lifecycle. The maker is read once
 * from Build.MANUFACTURER and picks the receiver and intent filter. The receiver is registered in
 * onResume and unregistered in onPause, so scans arrive only while the activity is in the
 * foreground. For Bluebird, the reader is also opened on resume and closed on pause with the
 * handle the receiver stored.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.coppel.framework.core.view.BaseAppCompatActivity;

public class BrAppCompatActivity extends BaseAppCompatActivity {

    private static final String TAG = BrAppCompatActivity.class.getSimpleName();

    private Manufacturer deviceManufacturer = Manufacturer.getByName(Build.MANUFACTURER);
    /**
     * Null for NOT_SUPPORTED; register and unregister are both guarded by isSupported, so the null
     * is never passed to them. The receiver only stores this reference.
     */
    private BroadcastReceiver scannerBroadcastReceiver = deviceManufacturer.getBroadcastReceiver(this);
    private OnScanListener onScanListener;

    /**
     * Handle from the Bluebird open reply; it stays 0 until that reply arrives and is sent back
     * with the close request.
     */
    protected int mBluebirdScannerHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!deviceManufacturer.isSupported()){
            Toast.makeText(this,"Escaner podría no funcionar correctamente en este dispositivo", Toast.LENGTH_LONG).show();
        }
    }

    protected int getContentId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(deviceManufacturer.isSupported()) {
            // Registered before the Bluebird open request is sent, so the receiver is in place for
            // the success reply carrying the handle.
            registerReceiver(scannerBroadcastReceiver, deviceManufacturer.getIntentFilter());
            Log.i(TAG, "onResume: isSupported");
        }

        if(deviceManufacturer.equals(Manufacturer.BLUEBIRD)) {

            Intent i = new Intent();

            i.setAction(BluebirdConstants.ACTION_BARCODE_OPEN);
            i.putExtra(BluebirdConstants.EXTRA_INT_DATA3, BluebirdConstants.SEQ_BARCODE_OPEN);
            sendBroadcast(i);
        }
    }

    @Override
    protected void onPause() {


        if(deviceManufacturer.equals(Manufacturer.BLUEBIRD)) {

            Intent i = new Intent();
            i.setAction(BluebirdConstants.ACTION_BARCODE_CLOSE);
            i.putExtra(BluebirdConstants.EXTRA_HANDLE,mBluebirdScannerHandler);
            i.putExtra(BluebirdConstants.EXTRA_INT_DATA3,BluebirdConstants.SEQ_BARCODE_CLOSE);
            sendBroadcast(i);

        }
        if(deviceManufacturer.isSupported()) {

            unregisterReceiver(scannerBroadcastReceiver);
        }
        super.onPause();
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    public OnScanListener getOnScanListener() {
        return onScanListener;
    }
}
