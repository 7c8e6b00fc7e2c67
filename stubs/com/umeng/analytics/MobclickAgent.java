package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for UMeng analytics' session calls: keeps them, in order, as "onResume"/"onPause". */
public class MobclickAgent {
    public static final List<String> calls = new ArrayList<>();

    public static void onResume(Context context) {
        add("onResume");
    }

    public static void onPause(Context context) {
        add("onPause");
    }

    private static void add(String call) {
        Log.i("MobclickAgent", call);
        calls.add(call);
    }
}
