/*
 * Loads one native ad for a slot, renders it into the caller's container and routes SDK events to
 * the AdSlot callbacks it inherits. show sets up a NativeAdLoader with two listeners. One picks a
 * layout by creative type; the other reports a load failure to onError, the first impression to
 * onOpen, the first click to onClick and each close to onClose. After the click callback it
 * destroys the loaded ad and empties AdManager's banner container.
 */
package com.gu.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

public final class NativeAdProvider extends AdSlot {
    /**
     * Holds the most recently loaded ad. The click handler destroys the ad that its own load
     * delivered.
     */
    NativeAd nativeAd;

    public NativeAdProvider(AdManager adManager) {
        super(StringDecoder.decode("ea98c806fffa6f"), adManager);
    }

    private NativeAdLoader.Builder loaderBuilder;

    // 按创意类型选择渲染样式
    private void renderAd(NativeAd ad) {
        // Uses the same creative-type dispatch as the loaded listener in show.
        int type = ad.getCreativeType();
        if (type == 103 || type == 106 || type == 3 || type == 6 || type == 2
                || type == 102 || type == 7 || type == 107) {
            NativeAdViewFactory.renderAdView(activity, ad, false, container);
        }
        if (type == 8 || type == 108) {
            NativeAdViewFactory.renderSimpleAdView(activity, ad, container);
        }
    }

    @Override
    public final void show(final Activity activity, ViewGroup container, final GudaAdCallback callback,
                           AdConfigHolder.AdConfig adConfig) {
        super.show(activity, container, callback, adConfig);
        // A one-element array lets the anonymous listeners share the loaded ad, because captured
        // locals must be effectively final. The click handler reads it.
        final NativeAd[] loadedAd = new NativeAd[1];
        loaderBuilder = new NativeAdLoader.Builder(activity, adConfig.adId);
        // Asks for multiple images so the three-image layout has pictures to fill, and turns off
        // the custom dislike request.
        NativeAdConfiguration adConfiguration =
                new NativeAdConfiguration.Builder().setRequestCustomDislikeThisAd(false).setRequestMultiImages(true)
                        .setChoicesPosition(4).build();

        loaderBuilder.setNativeAdOptions(adConfiguration).setNativeAdLoadedListener(
                new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Stores the ad both in the field and in the shared array before rendering
                        // it.
                        NativeAdProvider.this.nativeAd = loadedAd[0] = nativeAd;
                        // Any exception while rendering is printed and swallowed, and onError is
                        // not called for it.
                        try {
                            int type = nativeAd.getCreativeType();

                            // Types 103, 106, 3, 6, 2, 102, 7 and 107 use the full layout with the
                            // download flag false, so the view goes into container. Types 8 and
                            // 108 use the three-image layout. Any other type renders nothing.
                            if (type == 103 ||
                                    type == 106
                                    || type == 3
                                    || type == 6
                                    || type == 2
                                    || type == 102
                                    || type == 7
                                    || type == 107) {
                                NativeAdViewFactory.renderAdView(activity, nativeAd, false, container);
                            }
                            if (type == 8 || type == 108) {
                                NativeAdViewFactory.renderSimpleAdView(activity, nativeAd, container);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setAdListener(new AdListener() {
            // These flags belong to this listener, so repeated SDK click or impression events
            // reach onClick and onOpen only once per load.
            boolean clicked, impressed;

            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public final void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onError(String.valueOf(errorCode));
            }

            @Override
            public final void onAdLeave() {
                super.onAdLeave();
            }

            @Override
            public final void onAdClicked() {
                super.onAdClicked();
                if (!clicked) {
                    clicked = true;
                    // 点击回调
                    onClick();
                    // Destroys the ad delivered to this load's loaded callback, then empties
                    // AdManager's shared banner container, not the container passed to show.
                    loadedAd[0].destroy();
                    AdManager.getInstance().bannerContainer.removeAllViews();
                }
            }

            @Override
            public final void onAdImpression() {
                super.onAdImpression();
                if (!impressed) {
                    impressed = true;
                    // 展示回调
                    NativeAdProvider.this.onOpen();
                }
            }

            @Override
            public final void onAdClosed() {
                // Close events are not deduplicated, unlike clicks and impressions.
                super.onAdClosed();
                // 关闭回调
                onClose();
            }
        });
        //创建广告请求对象。
        AdParam adParam = new AdParam.Builder().build();
        // Building the loader and calling loadAd starts the request; everything after that arrives
        // through the listeners set above.
        NativeAdLoader nativeAdLoader = loaderBuilder.build();
        //发送广告请求加载广告。
        nativeAdLoader.loadAd(adParam);
    }
}
