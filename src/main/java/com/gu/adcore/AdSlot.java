/*
 * Base for ad slots. It keeps the current request's activity, callback, config and container, and
 * runs a 6-second timeout on the manager's main handler. It also turns ad events into callback
 * results plus a JSON report sent through Guda.udata. Subclasses call super.show first, then load
 * their ad and forward listener events to onOpen, onError, onClick and onClose. Open, error, click
 * and shield cancel the timeout; if none of these arrives within 6000 ms, the timeout reports
 * status 0 and returns TIMEOUTAD. A click also records the app id for the day and later brings the
 * host app's task to the front.
 */
package com.gu.adcore;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.support.sdk.Guda;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class AdSlot {
    /**
     * Fixed per subclass by its constructor.
     */
    public String slotId;
    public AdManager manager;
    /**
     * report and onClick skip their app-specific steps while this is null.
     */
    public AppInfo appInfo;
    public Activity activity;
    public GudaAdCallback callback;
    public AdConfigHolder.AdConfig adConfig;
    public ViewGroup container;
    FrameLayout.LayoutParams bannerLayoutParams;
    FrameLayout.LayoutParams closeLayoutParams;

    /**
     * One runnable per slot, so cancelTimeout can remove it by identity; if show runs twice before
     * a result, both postings are dropped by a single removeCallbacks.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeoutAd();
        }
    };

    public AdSlot(String id, AdManager manager) {
        this.slotId = id;
        this.manager = manager;
    }

    public void show(Activity activity, ViewGroup container, GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        this.adConfig = adConfig;
        this.activity = activity;
        this.callback = callback;
        this.container = container;
        // Each show overwrites the previous request's fields, so late events from an earlier ad
        // report against the newer config and callback.
        manager.mainHandler.postDelayed(timeoutRunnable, 6000);
    }

    public void show(Activity activity, GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        // Full-screen slots have no container, so null is stored.
        show(activity, null, callback, adConfig);
    }

    /**
     * Builds a JSON record with slot id, ad id, optional app code, status as text, channel, error
     * message and the constant 1. The statuses used are 0 timeout, 1 open, 3 error, 4 click, 5
     * reward and 7 shield.
     */
    public final void report(Context context, String slotId, AdConfigHolder.AdConfig cfg, int status, String errorMsg) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("c389fd08eaf6"), slotId);
            json.put(StringDecoder.decode("c389c015"), cfg.adId);
            if (appInfo != null) {
                json.put(StringDecoder.decode("c389ed14e9f053d92848"), appInfo.code);
            }
            json.put(StringDecoder.decode("c79bcc1fee"), String.valueOf(status));
            json.put(StringDecoder.decode("d088d825f3f04a"), cfg.channel);
            json.put(StringDecoder.decode("cf9ece"), errorMsg);
            json.put(StringDecoder.decode("c081c812f1"), 1);
            sendUdata(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    protected final void onOpen() {
        cancelTimeout();
        if (callback != null) callback.result(GudaAdResult.OPEN, "");
        report(activity, this.slotId, adConfig, 1, "");
    }

    /**
     * The error text goes only into the report; the callback always gets an empty message.
     */
    protected final void onError(String errMsg) {
        cancelTimeout();
        report(activity, this.slotId, adConfig, 3, errMsg);
        if (callback != null) callback.result(GudaAdResult.ERROR, "");
    }

    /**
     * Runs from the timeout runnable itself, so there is nothing to cancel.
     */
    private void onTimeoutAd() {
        report(activity, this.slotId, adConfig, 0, "");
        if (callback != null) callback.result(GudaAdResult.TIMEOUTAD, "");
    }

    /**
     * Same steps as onTimeoutAd.
     */
    private void onTimeoutResult() {
        report(activity, this.slotId, adConfig, 0, "");
        if (callback != null) callback.result(GudaAdResult.TIMEOUTAD, "");
    }

    private void onShield() {
        cancelTimeout();
        report(activity, this.slotId, adConfig, 7, "");
        if (callback != null) callback.result(GudaAdResult.SHIELD, "");
    }

    private void cancelTimeout() {
        manager.mainHandler.removeCallbacks(timeoutRunnable);
    }

    private void onReward() {
        report(activity, this.slotId, adConfig, 5, "");
        if (callback != null) callback.result(GudaAdResult.REWARD, "");
    }

    /**
     * Close only notifies: it neither reports nor cancels the timeout.
     */
    protected final void onClose() {
        if (callback != null) callback.result(GudaAdResult.CLOSE, "");
    }

    protected final void onClick() {
        cancelTimeout();
        report(activity, this.slotId, adConfig, 4, "");
        if (callback != null) callback.result(GudaAdResult.CLICK, "");
        
        // 记录当天已点击的广告
        if (appInfo != null) {
            DailyAdTracker tracker = DailyAdTracker.getInstance();
            String appId = appInfo.id;
            if (!TextUtils.isEmpty(appId)) {
                // The preferences file name is the day key plus the slot id, so each day and slot
                // keeps its own list. Ids are stored each followed by a separator, so "a" then "b"
                // gives a, sep, b, sep. An empty list splits into one empty part, which never
                // equals a non-empty id.
                String prefKey = tracker.getDateKey() + slotId;
                SharedPreferences prefs = activity.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                String existing = prefs.getString(DailyAdTracker.ENTRIES_KEY, "");
                String[] parts = existing.split(StringDecoder.decode("8e"));
                boolean found = false;
                for (String part : parts) {
                    if (part.equals(appId)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    String updated = existing + appId + StringDecoder.decode("8e");
                    editor.putString(DailyAdTracker.ENTRIES_KEY, updated);
                    // commit writes synchronously on the main thread, and only when the id is new.
                    editor.commit();
                }
            }
        }
        
        // After closeDelay milliseconds the host app is pulled back to the foreground.
        manager.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.bringAppToFront(activity, activity.getPackageName());

                try {
                    ActivityManager am = (ActivityManager) activity.getSystemService(StringDecoder.decode("c38edd18ecfa55c9"));
                    // Takes the first task whose top activity belongs to this package and moves it
                    // to the front, then stops.
                    List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(100);
                    for (ActivityManager.RunningTaskInfo task : recentTasks) {
                        if (task.topActivity.getPackageName().equals(activity.getPackageName())) {
                            am.moveTaskToFront(task.id, 0);
                            return;
                        }
                    }
                    // Fallback when no matching task is found.
                    AppUtils.bringAppToFront(activity, activity.getPackageName());
                } catch (Throwable ignored) {
                }
            }
        }, adConfig.closeDelay);
    }

    /**
     * Cached after the first call, so later orientation changes keep the old size; portrait width
     * 1080 gives 1080 by 150.
     */
    private FrameLayout.LayoutParams createBannerParams() {
        if (bannerLayoutParams != null) return bannerLayoutParams;
        boolean portrait = this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        if (portrait) {
            this.bannerLayoutParams = new FrameLayout.LayoutParams(dm.widthPixels, Math.round(dm.widthPixels / 7.2f));
        } else {
            this.bannerLayoutParams = new FrameLayout.LayoutParams((int) (dm.heightPixels * .9), Math.round(dm.heightPixels / 7.2f));
        }
        this.bannerLayoutParams.gravity = Gravity.CENTER;
        return this.bannerLayoutParams;
    }

    private FrameLayout.LayoutParams createCloseParams() {
        if (closeLayoutParams != null) return closeLayoutParams;
        // A fixed 24 by 24 pixel box anchored to the top right.
        this.closeLayoutParams = new FrameLayout.LayoutParams(24, 24);
        this.closeLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        return this.closeLayoutParams;
    }

    private static void sendUdata(Context context, String payload) {
        Guda.udata(context, payload, null, GudaAd.mClassLoader);
    }



    /**
     * Same report and callback as onTimeoutAd, for a slot passed in.
     */
    private static void fireTimeout(AdSlot slot) {
        slot.report(slot.activity, slot.slotId, slot.adConfig, 0, "");
        if (slot.callback != null) slot.callback.result(GudaAdResult.TIMEOUTAD, "");
    }

    private void bind(String slotId, AdManager manager) {
        this.slotId = slotId;
        this.manager = manager;
    }
}
