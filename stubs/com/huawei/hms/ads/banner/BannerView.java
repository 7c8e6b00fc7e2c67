package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

/**
 * Stand-in for the Huawei ads SDK's banner view: loads from AdInventory and, being on screen,
 * reports loaded, opened and impression; a click on it reports the click.
 */
public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> listener.onAdClicked());
    }

    public void setBannerAdSize(BannerAdSize size) {
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        AdInventory.answer(AdInventory.has(adId), () -> {
            listener.onAdLoaded();
            listener.onAdOpened();
            listener.onAdImpression();
        }, code -> listener.onAdFailed(code));
    }

    public void destroy() {
        listener = new AdListener();
    }
}
