/*
 * Resolves resource ids by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when no resource of that name and type exists.
 */
package com.gu.adcore;

import android.content.Context;

/**
 * Looks up the app's resource ids by name.
 */
public final class ResourceUtils {
    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
