/*
 * Native ad slot. It builds a Huawei NativeAdLoader for the ad id with multi-image requests and
 * choices position 4. On load, it renders the ad into the manager's center container through
 * NativeAdViewFactory, chosen by creative type. The first impression reports open, calls the
 * activity's onWindowFocusChanged(false), stores an impression timestamp through Guda and sets the
 * manager's adShowing. The first click reports the click, clears the center container and calls
 * onWindowFocusChanged(true). Failures and closes go to the base handlers.
 */
package com.gu.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.support.sdk.Guda;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobileada.GudaAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import org.json.JSONException;

public final class NativeAdSlot extends AdSlot {
    /**
     * The most recently loaded ad; replaced on each load.
     */
    NativeAd nativeAd;
    /**
     * A new builder is made for every show, with its own listeners and flags.
     */
    private NativeAdLoader.Builder loaderBuilder;

    public NativeAdSlot(AdManager manager) {
        super(StringDecoder.decode("ea98c806fffa6f"), manager);
    }

    @Override
    public final void show(Activity activity, ViewGroup container, GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        super.show(activity, container, callback, adConfig);
        loaderBuilder = new NativeAdLoader.Builder(activity, adConfig.adId);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setRequestMultiImages(true)
                .setChoicesPosition(4)
                .build();
        loaderBuilder.setNativeAdOptions(adConfiguration);
        loaderBuilder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdSlot.this.nativeAd = nativeAd;
                // Rendering errors are printed and swallowed; open is reported only through
                // onAdImpression.
                try {
                    NativeAdSlot.this.handleCreative(nativeAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setAdListener(new AdListener() {
            // Per-request flags, so each request reports at most one open and one click.
            boolean impressed;
            boolean clicked;
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            public void onAdFailed(int i) {
                super.onAdFailed(i);
                NativeAdSlot.this.onError(String.valueOf(i));
            }
            public void onAdClicked() {
                super.onAdClicked();
                if (clicked) return;
                clicked = true;
                NativeAdSlot.this.onClick();
                AdManager.getInstance().clearAds();
                // Calls the activity callback directly to signal that the ad is gone; actual
                // window focus is not changed.
                NativeAdSlot.this.activity.onWindowFocusChanged(true);
            }
            public void onAdImpression() {
                super.onAdImpression();
                if (impressed) return;
                impressed = true;
                NativeAdSlot.this.onOpen();
                NativeAdSlot.this.activity.onWindowFocusChanged(false);
                AdManager adm = NativeAdSlot.this.manager;
                try {
                    // Same key and object as AdManager's impression record, so each impression
                    // overwrites the previous time.
                    adm.impressionJson.put(StringDecoder.decode("d480"), System.currentTimeMillis());
                    Guda.setOtherAdJsonObect(adm.impressionJson, GudaAd.mClassLoader);
                } catch (JSONException e) {
                }
                NativeAdSlot.this.manager.adShowing = true;
            }
            public void onAdClosed() {
                super.onAdClosed();
                NativeAdSlot.this.onClose();
            }
            public void onAdLeave() {
                super.onAdLeave();
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        this.loaderBuilder.build().loadAd(adParam);
    }

    /**
     * Creative types 2, 3, 6, 7, 102, 103, 106 and 107 get the full view with the flag true, and 8
     * and 108 get the simple view. Any other type renders nothing, and the timeout stays pending
     * until an impression or other event.
     */
    private void handleCreative(NativeAd ad) {
        int type = ad.getCreativeType();
        if (type == 103 || type == 106 || type == 3 || type == 6 || type == 2 || type == 102 || type == 7 || type == 107) {
            NativeAdViewFactory.renderAdView(activity, ad, true, manager.centerContainer);
        }
        if (type == 8 || type == 108) {
            NativeAdViewFactory.renderSimpleAdView(activity, ad, manager.centerContainer);
        }
    }

    /**
     * Same dispatch as handleCreative, with the slot passed explicitly.
     */
    private static void processCreativeType(NativeAdSlot slot, NativeAd ad) {
        int type = ad.getCreativeType();
        if (type == 103 || type == 106 || type == 3 || type == 6 || type == 2 || type == 102 || type == 7 || type == 107) {
            NativeAdViewFactory.renderAdView(slot.activity, ad, true, slot.manager.centerContainer);
        }
        if (type == 8 || type == 108) {
            NativeAdViewFactory.renderSimpleAdView(slot.activity, ad, slot.manager.centerContainer);
        }
    }
}
