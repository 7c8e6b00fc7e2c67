package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.AppDownloadButton;

/**
 * Stand-in for the Huawei ads SDK's native ad view: once it is on screen with its ad it reports the
 * impression, and a click on it reports the click to the ad's listener.
 */
public class NativeView extends FrameLayout {
    private View titleView;
    private View adSourceView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (nativeAd != null && !nativeAd.destroyed) {
                nativeAd.listener.onAdClicked();
            }
        });
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (isAttachedToWindow()) {
            reportImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            reportImpression();
        }
    }

    /** An ad makes its impression once its view is on screen. */
    private void reportImpression() {
        final NativeAd ad = nativeAd;
        AdInventory.post(() -> {
            if (!ad.destroyed) {
                ad.listener.onAdImpression();
            }
        });
    }

    /** The stand-in network serves no app downloads, so it takes no download button. */
    public boolean register(AppDownloadButton button) {
        return false;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}
