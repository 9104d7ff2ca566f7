/*
 * Maps the device maker to its scanner integration. getByName turns Build.MANUFACTURER into a
 * constant. getBroadcastReceiver and getIntentFilter then give the matching receiver and the
 * actions it is registered for. BrAppCompatActivity calls all three and uses isSupported to skip
 * registration for NOT_SUPPORTED.
 */
package com.evretro.scanner;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;

enum Manufacturer {
    POINTMOBILE,
    BLUEBIRD,
    HONEYWELL,
    DATALOGIC,
    NOT_SUPPORTED;

    static Manufacturer getByName(String name){
        // Any name that matches no constant stays NOT_SUPPORTED.
        Manufacturer manufacturer = NOT_SUPPORTED;
        for (Manufacturer m: Manufacturer.values()){
            // Case-insensitive match on the constant name, so "Honeywell" and "HONEYWELL" both
            // give HONEYWELL; the names are distinct, so at most one constant matches.
            if (name.equalsIgnoreCase(m.toString())){
                manufacturer = m;
            }
        }
        return manufacturer;
    }

    BroadcastReceiver getBroadcastReceiver(BrAppCompatActivity appCompatActivity){
        BroadcastReceiver broadcastReceiver;
        switch (this){
            case POINTMOBILE:
                broadcastReceiver = new PointMobileBroadcastReceiver(appCompatActivity);
                break;
            case BLUEBIRD:
                broadcastReceiver = new BluebirdBroadcastReceiver(appCompatActivity);
                break;
            case HONEYWELL:
                broadcastReceiver = new HoneywellBroadcastReceiver(appCompatActivity);
                break;
            case DATALOGIC:
                broadcastReceiver = new DatalogicBroadcastReceiver(appCompatActivity);
                break;
            // NOT_SUPPORTED gets no receiver; callers check isSupported before registering.
            default:
                broadcastReceiver = null;
                break;
        }
        return broadcastReceiver;
    }

    IntentFilter getIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        switch (this){
            case POINTMOBILE:
                intentFilter.addAction("device.scanner.EVENT");
                break;
            case BLUEBIRD:

                Log.i("ContentValues", "getIntentFilter: BLUEBIRD");
                intentFilter.addAction(BluebirdConstants.ACTION_BARCODE_CALLBACK_DECODING_DATA);
                // REQUEST_SUCCESS admits the open reply that carries the handle; REQUEST_FAILED is
                // also admitted but BluebirdBroadcastReceiver takes no action on it.
                intentFilter.addAction(BluebirdConstants.ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS);
                intentFilter.addAction(BluebirdConstants.ACTION_BARCODE_CALLBACK_REQUEST_FAILED);
                break;
            case HONEYWELL:
                intentFilter.addAction("com.honeywell.SCANNER");
                break;
            case DATALOGIC:
                intentFilter.addAction("com.datalogic.SCANNER");
                intentFilter.addCategory("com.datalogic.CATEGORY");
                break;
        }
        // For NOT_SUPPORTED no case matches, and the filter is returned with no actions.
        return intentFilter;
    }

    boolean isSupported(){
        return !this.equals(NOT_SUPPORTED);
    }
}
