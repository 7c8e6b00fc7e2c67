/*
 * Interstitial slot that creates a new Huawei InterstitialAd for each request, loads it and shows
 * it as soon as it loads. The first impression reports open, empties the manager's center
 * container and records the close time. Failures, clicks and closes go to the base handlers.
 */
package com.gu.adcore;

import android.app.Activity;

import com.gu.mobilead.GudaAdCallback;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

public final class InterstitialAdSlot extends AdSlot {
    InterstitialAd interstitialAd;

    public InterstitialAdSlot(AdManager manager) {
        super(StringDecoder.decode("ea98c806fffa68"), manager);
    }

    @Override
    public final void show(final Activity activity, GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        // Full-screen ad, so no container is stored.
        super.show(activity, callback, adConfig);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(adConfig.adId);
        interstitialAd.setAdListener(new AdListener(){
            // A per-listener flag, so each request reports open once even if several impressions
            // arrive.
            boolean impressed;
            public void onAdFailed(int i) {
                InterstitialAdSlot.this.onError(String.valueOf(i));
            }
            public void onAdLeave() {
            }
            public void onAdClicked() {
                InterstitialAdSlot.this.onClick();
            }
            public void onAdImpression() {
                if (impressed) return;
                impressed = true;
                InterstitialAdSlot.this.onOpen();
                AdManager adm = AdManager.getInstance();
                adm.clearAds();
                adm.recordCloseTime();
            }
            public void onAdClosed() {
                InterstitialAdSlot.this.onClose();
            }
            public void onAdLoaded() {
                // The ad is shown only if it reports loaded, but the close time is recorded either
                // way.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show(activity);
                }
                InterstitialAdSlot.this.manager.recordCloseTime();
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }
}
