/*
 * Nulls, by reflection, the private static fields holding the ad manager's and middle layer's
 * singletons and SDK_HuaWei_pay's preferences and editor, so the next start builds them afresh. It
 * then empties the SDK classes' recorded calls, account, store version and float window. Tests
 * call it from @Before, before any activity starts.
 */
package com.game.vivo;

import com.android.support.sdk.Guda;
import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static state between tests: this puts the app's singletons and the stand-ins
 * back to how a new process finds them.
 */
public final class TestState {
    public static void reset() throws Exception {
        clear("com.gu.adcore.AdManager", "instance");
        clear("a.b.c.middleClass", "instance");
        clear("com.alsatra.othersdk.SDK_HuaWei_pay", "sp");
        clear("com.alsatra.othersdk.SDK_HuaWei_pay", "editor");
        Guda.reset();
        AdInventory.clear();
        AccountAuthManager.setSignedInAccount(null);
        AppUpdateClient.putStoreVersion(0);
        new BuoyClient().hideFloatWindow();
        UMConfigure.inits.clear();
        MobclickAgent.calls.clear();
    }

    /**
     * Sets the static field to null whatever its visibility; a wrong class or field name throws,
     * so the test fails in setup.
     */
    private static void clear(String className, String fieldName) throws Exception {
        Field f = Class.forName(className).getDeclaredField(fieldName);
        f.setAccessible(true);
        f.set(null, null);
    }
}
