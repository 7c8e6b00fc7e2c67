/*
 * Singleton that routes ad requests to one of five ad slots or to a splash activity. show asks
 * Guda.getOtherConfig for a config of the given type, which comes back as a Message on a
 * main-looper handler. A non-null obj goes to showJson; otherwise the callback gets ERROR.
 * showJson parses the config and stops with SHIELD when the shield key is empty. It then attaches
 * a banner and a center FrameLayout to the activity and dispatches on adType. The slots share
 * mainHandler, both containers, adShowing and the JSON objects held here.
 */
package com.gu.adcore;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.support.sdk.Guda;
import com.gu.huawei.SubSplashActivity;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdManager instance;
    private BannerAdSlot bannerSlot;
    private InterstitialAdSlot interstitialSlot;
    private NativeAdSlot nativeSlot;
    private NativeAdProvider bannerNativeSlot;
    private RewardAdProvider rewardVideoSlot;
    /**
     * Main-looper handler on which the slots post their 6-second timeouts and post-click
     * runnables, so these run on the UI thread.
     */
    public Handler mainHandler;
    /**
     * Set by the first native impression and reset by clearAds.
     */
    public boolean adShowing;
    /**
     * Banner and center containers belong to the activity that last ran showJson; the center one
     * holds native ad views and is emptied by clearAds.
     */
    public FrameLayout bannerContainer;
    public FrameLayout centerContainer;
    /**
     * Handed to Guda.getOtherConfig on every show call.
     */
    JSONObject configJson;
    /**
     * Reused across calls: each recordCloseTime overwrites the same timestamp key and passes the
     * whole object to Guda.
     */
    private JSONObject closeTimeJson;
    /**
     * Public so NativeAdSlot can write its impression timestamp here directly.
     */
    public JSONObject impressionJson;

    private AdManager() {
        mainHandler = new Handler(Looper.getMainLooper());

        bannerSlot = new BannerAdSlot(this);
        interstitialSlot = new InterstitialAdSlot(this);
        nativeSlot = new NativeAdSlot(this);
        bannerNativeSlot = new NativeAdProvider(this);
        rewardVideoSlot = new RewardAdProvider(this);


        configJson = new JSONObject();
        closeTimeJson = new JSONObject();
        impressionJson = new JSONObject();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public final void show(final Activity activity, final GudaAdCallback callback, ViewGroup vg, String adType) {
        // A new handler per request, bound to the main looper, so the config result and the slot's
        // show run on the UI thread whichever thread sends the message.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    String config = String.valueOf(msg.obj);
                    showJson(activity, config, callback);
                    return;
                }
                if (callback != null) callback.result(GudaAdResult.ERROR, "");
            }
        };
        // The vg argument is not passed on; the config lookup depends only on adType and
        // configJson.
        Guda.getOtherConfig(activity, adType, configJson,handler, GudaAd.mClassLoader);
    }

    public final void showJson(Activity act, String configStr, GudaAdCallback callback) {
        AdConfigHolder.AdConfig cfg = AdConfigHolder.AdConfig.parse(configStr, "");
        // An empty shieldKey ends the request before any view is created or ad slot is touched.
        if (TextUtils.isEmpty(cfg.shieldKey)) {
            if (callback != null) callback.result(GudaAdResult.SHIELD, "");
            return;
        }
        // Containers are built on first use or when a different activity calls in; topAlign is
        // read only here, so a later config on the same activity keeps the earlier gravity.
        if (bannerContainer == null || bannerContainer.getContext() != act) {
            bannerContainer = new FrameLayout(act);
            centerContainer = new FrameLayout(act);
            act.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            act.addContentView(centerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The casts rely on addContentView placing views in the activity's FrameLayout content
            // parent.
            if (!cfg.topAlign) {
                ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
            }

            ((FrameLayout.LayoutParams) centerContainer.getLayoutParams()).gravity = Gravity.CENTER;

            // In landscape both containers are narrowed to 90% of the screen height; for example,
            // heightPixels 1080 gives a width of 972, centered horizontally.
            if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DisplayMetrics dm = act.getResources().getDisplayMetrics();
                bannerContainer.getLayoutParams().width = (int) (dm.heightPixels * .9);
                centerContainer.getLayoutParams().width = (int) (dm.heightPixels * .9);
                if (cfg.topAlign) {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
            }
        }

        // 按广告类型分发
        switch (cfg.adType) {
            // Types 0 to 4 go to a slot and type 6 opens the splash activity; any other value does
            // nothing and calls no callback.
            case 0:
                bannerSlot.show(act, bannerContainer, callback, cfg);
                break;
            case 1:
                bannerNativeSlot.show(act, bannerContainer, callback, cfg);
                break;
            case 2:
                interstitialSlot.show(act, callback, cfg);
                break;
            case 3:
                nativeSlot.show(act, centerContainer, callback, cfg);
                break;
            case 4:
                rewardVideoSlot.show(act, callback, cfg);
                break;
            case 6:
                // The splash path passes the ad id and channel as extras and returns no result
                // through the callback.
                Intent si = new Intent(act, SubSplashActivity.class);
                si.putExtra(StringDecoder.decode("c389e015"), cfg.adId);
                si.putExtra(StringDecoder.decode("d088d825f3f04a"), cfg.channel);
                act.startActivity(si);
                break;
        }
    }

    /**
     * Stores the current time in the shared close-time object and pushes it to Guda; a
     * JSONException is ignored.
     */
    public final void recordCloseTime() {
        try {
            closeTimeJson.put(StringDecoder.decode("ce84dd"), System.currentTimeMillis() );
            Guda.setOtherAdJsonObect(closeTimeJson, GudaAd.mClassLoader);
        } catch (JSONException e) {
        }
    }

    /**
     * Needs showJson to have created centerContainer first.
     */
    public final void clearAds() {
        centerContainer.removeAllViews();
        adShowing = false;
    }

    /**
     * Same timestamp step that NativeAdSlot performs inline on impression.
     */
    private void reportImpression() {
        try {
            impressionJson.put(StringDecoder.decode("d480"), System.currentTimeMillis());
            Guda.setOtherAdJsonObect(impressionJson, GudaAd.mClassLoader);
        } catch (JSONException e) {
        }
    }

    private void markAdShowing() {
        adShowing = true;
    }

    /**
     * These helpers do nothing or return 0.
     */
    private static void noopCloseAd() {
    }

    private static void noopCloseBanner() {
    }

    private static int defaultRefreshTime() {
        return 0;
    }

    private static int defaultLoopTime() {
        return 0;
    }
}
