/*
 * Banner slot that shows a 360x57 Huawei BannerView in the given container, replacing any earlier
 * banner. Failures go to onError with the code as text; open, click and close go to the base
 * handlers. Load and leave events are ignored, so a load alone does not cancel the timeout.
 */
package com.gu.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public final class BannerAdSlot extends AdSlot {
    private BannerView bannerView;

    public BannerAdSlot(AdManager manager) {
        super(StringDecoder.decode("ea98c806fffa62f2"), manager);
    }

    @Override
    public final void show(Activity activity, ViewGroup container, GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        super.show(activity, container, callback, adConfig);
        // The old banner is destroyed and the container emptied, so the container holds only the
        // new view.
        if (bannerView != null) bannerView.destroy();
        bannerView = new BannerView(activity);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setAdId(adConfig.adId);
        // container must not be null; AdManager always passes its banner container.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            public void onAdFailed(int i) {
                BannerAdSlot.this.onError(String.valueOf(i));
            }
            public void onAdOpened() {
                BannerAdSlot.this.onOpen();
            }
            public void onAdClicked() {
                BannerAdSlot.this.onClick();
            }
            public void onAdClosed() {
                BannerAdSlot.this.onClose();
            }
            public void onAdLeave() {
            }
            public void onAdLoaded() {
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }
}
