package com.huawei.hms.ads;

import android.content.Context;

/** Stand-in for the Huawei ads SDK's entry point; the stand-in network needs no set-up. */
public class HwAds {
    public static void init(Context context) {
    }
}
