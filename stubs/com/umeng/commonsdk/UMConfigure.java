package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMeng analytics' set-up (the served SDK's classes carry no stack map frames, so a
 * JVM will not load them): keeps each init call.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final List<Context> inits = new ArrayList<>();

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init");
        inits.add(context);
    }
}
