package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;

import java.util.List;

/**
 * Stand-in for the Huawei ads SDK's native ad: the creative that a test puts in AdInventory, and
 * the listener of the loader that delivered it.
 */
public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final int creativeType;
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final List<Image> images;
    AdListener listener = new AdListener();
    boolean destroyed;

    public NativeAd(int creativeType, String title, String adSource, String callToAction, List<Image> images) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.images = images;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }

    /** The main creative, the first image. */
    public Image getMediaContent() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
