/*
 * Static entry point for the host app. init sets the class loader on every call and the
 * application context only once. showBanner, showInsert and displayRewardVideoAd each ask
 * AdManager.show for a config under their own type string, while showJson skips the fetch. The
 * close, refresh and data methods only touch the singleton or return fixed values.
 */
package com.gu.mobileada;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.gu.adcore.AdManager;
import com.gu.adcore.StringDecoder;

import org.json.JSONObject;

public class GudaAd {
    private static boolean isInit = false;
    public static Application GuContext;
    /**
     * Passed to every Guda call in the ad core; null until init runs.
     */
    public static ClassLoader mClassLoader;

    public static void init(Application context, ClassLoader loader) {
        // Set before the isInit check, so later calls replace the loader while the first context
        // stays.
        GudaAd.mClassLoader = loader;

        if (isInit) return;
        GuContext = context;
        isInit = true;
    }

    /**
     * Always false.
     */
    public static boolean getIsShowInsert() {
        return false;
    }

    public static void closeAd(Activity activity) {
        AdManager.getInstance();
        AdManager.getInstance();
    }

    /**
     * 关闭插屏
     */
    public static void closeInsert(Activity activity) {
        AdManager.getInstance();
    }

    public static void closeBanner(Activity activity) {
        AdManager.getInstance();
    }

    public static void dp(final Activity activity, final View bannerLayout, final float x, final float y) {
    }

    public static void setData(JSONObject para) {
    }

    public static int getInsertRefreshTime() {
        AdManager.getInstance();
        return 0;
    }

    /**
     * 获取banner刷新时间
     */
    public static int getBannerLoopTime() {
        AdManager.getInstance();
        return 0;
    }

    public static void displayRewardVideoAd(Activity activity, GudaAdCallback call, String streamId) {
        // streamId is not used, and no container is passed.
        AdManager.getInstance().show(activity, call, null, StringDecoder.decode("c588dd39c8"));
    }

    public static void showInsert(Activity activity, GudaAdCallback call) {
        showInsert(activity, call, "");
    }

    public static void showInsert(Activity activity, GudaAdCallback call, String streamId) {
        AdManager.getInstance().show(activity, call, null, StringDecoder.decode("c588dd39d3"));
    }

    /**
     * viewGroup is not used; the config string is parsed directly, without a fetch.
     */
    public static void showJson(Activity activity, String config, ViewGroup viewGroup, GudaAdCallback call) {
        AdManager.getInstance().showJson(activity, config, call);
    }

    public static void showBanner(Activity activity, ViewGroup bannerViewGroup, GudaAdCallback call) {
        showBanner(activity, bannerViewGroup, call, "");
    }

    public static void showBanner(Activity activity, ViewGroup bannerViewGroup, GudaAdCallback call, String streamId) {
        // The banner view group is passed on, but AdManager.show ignores it, and banners go into
        // the manager's own container.
        AdManager.getInstance().show(activity, call, bannerViewGroup, StringDecoder.decode("c588dd39d8"));
    }
}
