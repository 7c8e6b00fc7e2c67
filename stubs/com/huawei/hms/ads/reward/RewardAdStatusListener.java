package com.huawei.hms.ads.reward;

/** Stand-in for the Huawei ads SDK's listener to a rewarded ad on screen. */
public abstract class RewardAdStatusListener {
    public void onRewardAdOpened() {
    }

    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public abstract void onRewarded(Reward reward);
}
