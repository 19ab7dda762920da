/*
 * Reads values from the app's own manifest meta-data, using a context stored once by init.
 */
package com.mellerel.superutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SuperUtil {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the Activity, so the static field never holds
        // an Activity.
        SuperUtil.context = context.getApplicationContext();
    }

    /** The app's manifest meta-data value for key as a String, null when absent. */
    public static String getManifest(String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Non-string meta-data, such as a number, comes back as its text through
            // String.valueOf.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
