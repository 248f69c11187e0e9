/*
 * Start-up screen with no layout of its own; it sends the app to either the code screen or the
 * room screen. onCreate first checks the overlay permission. If the permission is already held, it
 * asks for the battery-optimization exemption and lets MainPresenter pick the destination.
 * Otherwise it opens the system settings and resumes the same two steps in onActivityResult,
 * whether or not the user granted the permission. Both destination screens open with a fade
 * transition.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;

public class MainActivity extends BaseActivity<MainPresenter>
        implements MainView {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the activity in a fresh task with any earlier
        // activities of that task removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Ties the settings request to its result in onActivityResult.
     */
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 999;

    @Override
    public int getLayoutResource() {
        return -1;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the settings screen is opened instead, routing waits for onActivityResult.
        if (checkPermissionForSystemAlertWindow()) {
            whitelistAppForBatteryOptimization();
            getPresenter().presentView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denied permission only produces this warning; routing still goes ahead.
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "Cydedor Room Display won't be able to automatically start after the device boots up", Toast.LENGTH_SHORT).show();
                }
                whitelistAppForBatteryOptimization();
                getPresenter().presentView();
            }
        }
    }

    private void simulateOOMError(){
        /*This method consumes the memory and raises the OOM error*/
        System.out.println("Max JVM memory: " + Runtime.getRuntime().maxMemory());
        long[] arr = null;
        int i = 0;
        int num = 15;
        long usedMemory = 0;
        for (i = 0; i < Integer.MAX_VALUE; i++) {
            try {
                arr = new long[num];
                arr[0] = 0;
                usedMemory += num * 64; //long is 64 bits
                System.out.println("Memory Consumed till now: "+usedMemory);
                num = num * num * 2;
                Thread.sleep(500); // Waiting for 500 ms
            }
            catch (OutOfMemoryError e) {
                System.out.println("Catching out of memory error");
                throw e;
            }catch (InterruptedException e) {
                e.printStackTrace();
                try {
                    throw e;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Returns false only on API level Q and later when the app cannot draw over other apps, after
     * sending the user to the app's overlay settings page. On older releases, or once the
     * permission is granted, it returns true.
     */
    private boolean checkPermissionForSystemAlertWindow() {
        // Check if the application has draw over other apps permission or not?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(this)) {
            // If the draw over permission is not available open the settings screen
            // to grant the permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    // Asks the user to exempt the app from battery optimizations
    private void whitelistAppForBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        final Intent intent = new Intent();
        String packageName = getPackageName();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing power service skips the request instead of failing.
        if (pm == null) return;

        // The system prompt appears only while the app is still subject to battery optimization,
        // so later launches skip it.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        }
    }

    @Override
    public void showSignInScreen() {
        startActivity(CodeActivity.getNewIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showRoomScreen(Room room) {
        // The room MainPresenter loaded from preferences is handed to
        // RoomMainActivity.getNewIntent.
        startActivity(RoomMainActivity.getNewIntent(this, room));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
