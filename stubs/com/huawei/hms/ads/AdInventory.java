package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

/**
 * Stand-in for the Huawei ads network: the inventory that the other stand-ins of this package
 * load from. Tests fill it per ad id; an ad id that it lacks fails with the no-fill code. All
 * answers come later, on the main looper.
 */
public final class AdInventory {
    public static final int NO_FILL = 3;
    /** How long a splash ad shows before it is dismissed. */
    public static long splashShowMillis = 3000;

    private static final Map<String, NativeAd> ADS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void add(String adId) {
        ADS.put(adId, null);
    }

    public static void add(String adId, NativeAd nativeAd) {
        ADS.put(adId, nativeAd);
    }

    public static void clear() {
        ADS.clear();
        splashShowMillis = 3000;
    }

    public static boolean has(String adId) {
        return ADS.containsKey(adId);
    }

    public static NativeAd nativeAd(String adId) {
        return ADS.get(adId);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Runs loaded later when filled, else hands failed the no-fill code. */
    public static void answer(boolean filled, Runnable loaded, IntConsumer failed) {
        post(() -> {
            if (filled) {
                loaded.run();
            } else {
                failed.accept(NO_FILL);
            }
        });
    }
}
