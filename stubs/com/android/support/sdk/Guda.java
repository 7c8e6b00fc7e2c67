package com.android.support.sdk;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Guda ad service: answers a config request with the config text that a test has
 * put for that ad type, or null, and keeps what it is sent, in order.
 */
public class Guda {
    private static final Map<String, String> CONFIGS = new HashMap<>();
    public static final List<String> requested = new ArrayList<>();
    public static final List<String> udata = new ArrayList<>();
    public static final List<String> adJson = new ArrayList<>();

    public static void putConfig(String adType, String config) {
        CONFIGS.put(adType, config);
    }

    public static void reset() {
        CONFIGS.clear();
        requested.clear();
        udata.clear();
        adJson.clear();
    }

    public static void getOtherConfig(Context context, String adType, JSONObject configJson, Handler handler,
                                      ClassLoader loader) {
        requested.add(adType);
        handler.sendMessage(handler.obtainMessage(0, CONFIGS.get(adType)));
    }

    public static void udata(Context context, String data, Handler handler, ClassLoader loader) {
        udata.add(data);
    }

    public static void setOtherAdJsonObect(JSONObject json, ClassLoader loader) {
        adJson.add(json.toString());
    }
}
