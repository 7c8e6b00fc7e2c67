package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the Huawei ads SDK's splash view: shows the slogan while it loads from AdInventory;
 * a loaded splash reports loaded and shown, and is dismissed AdInventory.splashShowMillis later. A
 * click on it reports the click.
 */
public class SplashView extends FrameLayout {
    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();
    private View logo;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> displayListener.onAdClick());
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setLogo(View logo) {
        this.logo = logo;
    }

    public void setLogoResId(int resId) {
        if (logo instanceof ImageView) {
            ((ImageView) logo).setImageResource(resId);
        }
    }

    /** The stand-in shows no media name and plays no sound. */
    public void setMediaNameResId(int resId) {
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        handler.post(() -> {
            if (!AdInventory.has(adId)) {
                listener.onAdFailedToLoad(AdInventory.NO_FILL);
                return;
            }
            listener.onAdLoaded();
            displayListener.onAdShowed();
            handler.postDelayed(listener::onAdDismissed, AdInventory.splashShowMillis);
        });
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
    }
}
