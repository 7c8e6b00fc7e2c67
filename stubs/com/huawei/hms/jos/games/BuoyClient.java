package com.huawei.hms.jos.games;

import android.util.Log;

/** Stand-in for Huawei game services' float window: keeps whether it is shown. */
public class BuoyClient {
    static boolean shown;

    public static boolean isShown() {
        return shown;
    }

    public void showFloatWindow() {
        Log.i("BuoyClient", "float window shown");
        shown = true;
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "float window hidden");
        shown = false;
    }
}
