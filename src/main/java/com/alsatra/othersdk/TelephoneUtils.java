/*
 * Reads the app's own manifest meta-data by key as text and logs each lookup.
 */
package com.alsatra.othersdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TelephoneUtils {

    /**
     * The app's manifest meta-data value of that name as text, "" when it is absent.
     */
    public static String getStrValue(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Checking get(key) keeps a missing key at "" instead of the text "null" that
            // String.valueOf gives for null.
            if (metaData != null && metaData.get(key) != null) {
                value = String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only prints the trace and still returns "".
            e.printStackTrace();
        }
        Log.i("TelephoneUtils", key + "=" + value);
        return value;
    }
}
