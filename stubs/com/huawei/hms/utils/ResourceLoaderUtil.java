package com.huawei.hms.utils;

import android.content.Context;

/** Stand-in for Huawei Mobile Services' resource loader: keeps the context it is given. */
public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context c) {
        context = c;
    }
}
