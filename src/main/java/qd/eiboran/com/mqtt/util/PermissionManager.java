/*
 * Wraps Dexter to request runtime permissions from an Activity. checkCamera asks for the camera
 * alone and checkRecord asks for four permissions together. Each result arrives later through the
 * listener passed in.
 */
package qd.eiboran.com.mqtt.util;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {


    /**
     * 检查相机权限
     * @param activity
     * @param permissionListener
     */
    public static void checkCamera(Activity activity, PermissionListener
            permissionListener) {
        check(activity, Manifest.permission.CAMERA, permissionListener);
    }

    /**
     * 检查录音等权限
     * @param activity
     * @param permissionListener
     */
    public static void checkRecord(Activity activity, MultiplePermissionsListener
            permissionListener) {
        // All four go into one Dexter request, so the MultiplePermissionsListener gets one report
        // covering the whole list.
        List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.VIBRATE);
        permissionList.add(Manifest.permission.BODY_SENSORS);
        permissionList.add(Manifest.permission.CALL_PHONE);
        check(activity, permissionList, permissionListener);
    }


    /**
     * 检查权限
     * @param activity
     * @param permissionRes
     * @param permissionListener
     */
    private static void check(Activity activity, String permissionRes, PermissionListener
            permissionListener) {
        // Dexter checks the current grant state and shows the system prompt only when needed.
        // check() returns at once, and the listener carries the outcome.
        Dexter.withActivity(activity)
                .withPermission(permissionRes)
                .withListener(permissionListener)
                .check();
    }

    /**
     * 检查权限
     * @param activity
     * @param permissionResList
     * @param permissionListener
     */
    private static void check(Activity activity, List<String> permissionResList, MultiplePermissionsListener
            permissionListener) {
        // Same flow as the single-permission overload, but with a list.
        Dexter.withActivity(activity)
                .withPermissions(permissionResList)
                .withListener(permissionListener)
                .check();
    }
}
