/*
 * Tests BrAppCompatActivity under Robolectric by building a ScanActivity on a faked device maker
 * and sending scanner broadcasts to it. start() sets the maker, runs the activity lifecycle
 * through setup(), and records scans from both the activity listener and a ScannableEditText made
 * to look focused. scan() broadcasts an intent and then drains the main looper so receivers have
 * run before the asserts. sent() reads back every broadcast the application has recorded, in
 * order, including those sent by scan().
 */
package com.evretro.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrAppCompatActivityTest {

    // An app's activity: AppCompat wants a Theme.AppCompat theme.
    public static class ScanActivity extends BrAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat needs a Theme.AppCompat theme, and it must be set before super.onCreate
            // runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * JUnit makes a new test instance for each test, so both lists start empty in every test.
     */
    private final List<String> activityScans = new ArrayList<>();
    private final List<String> fieldScans = new ArrayList<>();

    private ActivityController<ScanActivity> start(String manufacturer) {
        // The maker is set before setup(), so the lifecycle callbacks run during setup() already
        // see it. The Acme test expects its toast as soon as start() returns.
        ShadowBuild.setManufacturer(manufacturer);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity activity = controller.get();
        activity.setOnScanListener(activityScans::add);
        ScannableEditText field = new ScannableEditText(activity);
        field.setOnScanListener(fieldScans::add);
        // The field is never added to a layout, so only this shadow call makes it the activity's
        // current focus.
        shadowOf(activity).setCurrentFocus(field);
        return controller;
    }

    private static void scan(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Receivers run on the main looper, so without idling it the lists would still be empty at
        // the asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Intent sent(int index) {
        // The index counts every broadcast sent so far, whether the code under test sent it or
        // scan() did.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(index);
    }

    @Test
    public void unsupportedMakerWarnsAndGetsNoScan() {
        start("Acme");
        assertEquals("Escaner podría no funcionar correctamente en este dispositivo", ShadowToast.getTextOfLatestToast());
        scan(new Intent("com.honeywell.SCANNER").putExtra("data", "123"));
        // Neither the activity nor the field may receive this scan.
        assertEquals(0, activityScans.size() + fieldScans.size());
    }

    @Test
    public void honeywellScanReachesActivityAndFocusedFieldUntilPause() {
        ActivityController<ScanActivity> controller = start("HONEYWELL");
        scan(new Intent("com.honeywell.SCANNER").putExtra("data", "123"));
        assertEquals(Arrays.asList("123"), activityScans);
        assertEquals(Arrays.asList("123"), fieldScans);
        controller.pause();
        scan(new Intent("com.honeywell.SCANNER").putExtra("data", "456"));
        // After pause() this scan adds nothing, so the list still holds only the first value.
        assertEquals(Arrays.asList("123"), activityScans);
    }

    @Test
    public void pointMobileScanArrivesOnlyWhenDecoded() {
        start("PointMobile");
        // A decode result of false must be dropped, so only the second broadcast's "123" reaches
        // the lists.
        scan(new Intent("device.scanner.EVENT").putExtra("EXTRA_EVENT_DECODE_RESULT", false)
                .putExtra("EXTRA_EVENT_DECODE_VALUE", "bad".getBytes()));
        scan(new Intent("device.scanner.EVENT").putExtra("EXTRA_EVENT_DECODE_RESULT", true)
                .putExtra("EXTRA_EVENT_DECODE_VALUE", "123".getBytes()));
        assertEquals(Arrays.asList("123"), activityScans);
        assertEquals(Arrays.asList("123"), fieldScans);
    }

    @Test
    public void datalogicScanArrives() {
        start("Datalogic");
        scan(new Intent("com.datalogic.SCANNER").putExtra("com.datalogic.decode.intentwedge.barcode_string", "123"));
        assertEquals(Arrays.asList("123"), activityScans);
        assertEquals(Arrays.asList("123"), fieldScans);
    }

    @Test
    public void bluebirdOpensScansAndClosesWithItsHandle() {
        ActivityController<ScanActivity> controller = start("bluebird");
        Intent open = sent(0);
        assertEquals(BluebirdConstants.ACTION_BARCODE_OPEN, open.getAction());
        assertEquals(100, open.getIntExtra(BluebirdConstants.EXTRA_INT_DATA3, 0));

        // The success callback echoes request code 100 from the open intent and carries handle 7,
        // which the close intent must reuse.
        scan(new Intent(BluebirdConstants.ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS)
                .putExtra(BluebirdConstants.EXTRA_INT_DATA3, 100).putExtra(BluebirdConstants.EXTRA_HANDLE, 7));
        // A decoding callback with no data adds nothing, so each list ends with just "123".
        scan(new Intent(BluebirdConstants.ACTION_BARCODE_CALLBACK_DECODING_DATA));
        scan(new Intent(BluebirdConstants.ACTION_BARCODE_CALLBACK_DECODING_DATA)
                .putExtra("EXTRA_BARCODE_DECODING_DATA", "123".getBytes()));
        assertEquals(Arrays.asList("123"), activityScans);
        assertEquals(Arrays.asList("123"), fieldScans);

        controller.pause();
        // The open intent is at index 0 and the three scan() broadcasts are at 1 to 3, so the
        // close intent sent on pause is at 4.
        Intent close = sent(4);
        assertEquals(BluebirdConstants.ACTION_BARCODE_CLOSE, close.getAction());
        assertEquals(7, close.getIntExtra(BluebirdConstants.EXTRA_HANDLE, 0));
        assertEquals(200, close.getIntExtra(BluebirdConstants.EXTRA_INT_DATA3, 0));
    }
}
