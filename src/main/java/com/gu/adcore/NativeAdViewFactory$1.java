package com.gu.adcore;

import android.app.Activity;
import android.view.View;

import com.huawei.hms.ads.nativead.NativeAd;

/**
 * Destroys its ad, sends the activity a focus-gained call, then clears all ads through AdManager,
 * in that order.
 */
final class NativeAdViewFactory$1 implements View.OnClickListener {
    final NativeAd ad;
    final Activity activity;

    private NativeAdViewFactory$1(NativeAd ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ad.destroy();
        activity.onWindowFocusChanged(true);

        AdManager.getInstance().clearAds();
    }
}
