package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the Huawei ads SDK's rewarded video: loads from AdInventory; once shown it opens,
 * plays for PLAY_MILLIS, gives its reward, then closes.
 */
public class RewardAd {
    public static final long PLAY_MILLIS = 5000;

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        AdInventory.answer(AdInventory.has(adId), () -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        AdInventory.post(listener::onRewardAdOpened);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        }, PLAY_MILLIS);
    }
}
