package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's interstitial ad: loads from AdInventory, and once shown reports
 * opened, then impression.
 */
public class InterstitialAd {
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        AdInventory.answer(AdInventory.has(adId), () -> {
            loaded = true;
            listener.onAdLoaded();
        }, code -> listener.onAdFailed(code));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Draws nothing and ignores the activity, unlike the SDK, which shows the ad full-screen over
     * it.
     */
    public void show(Activity activity) {
        loaded = false;
        AdInventory.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
    }
}
