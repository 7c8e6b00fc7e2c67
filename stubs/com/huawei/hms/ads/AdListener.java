package com.huawei.hms.ads;

/** Stand-in for the Huawei ads SDK's ad listener: the events of one ad, each a no-op here. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeave() {
    }
}
