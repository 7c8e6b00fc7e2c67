package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the Huawei ads SDK's native ad loader: hands the native ad that AdInventory holds
 * for its ad id to the loaded listener, or fails with the no-fill code.
 */
public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request parameters that the real SDK sends with the request.
     */
    public void loadAd(AdParam param) {
        final NativeAd ad = AdInventory.nativeAd(builder.adId);
        final AdListener listener = builder.adListener;
        AdInventory.answer(ad != null, () -> {
            ad.listener = listener;
            ad.destroyed = false;
            builder.loadedListener.onNativeAdLoaded(ad);
            listener.onAdLoaded();
        }, listener::onAdFailed);
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        /**
         * Ignores the options, which the real loader applies to its requests.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
