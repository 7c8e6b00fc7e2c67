/*
 * Loads a rewarded ad for a slot and shows it as soon as it has loaded, turning SDK events into
 * the AdSlot callbacks it inherits. A load failure goes to onError, and opening and closing go to
 * onOpen and onClose. Earning the reward reports event 5 for the slot and, if a callback is set,
 * passes GudaAdResult.REWARD to it.
 */
package com.gu.adcore;

import android.app.Activity;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public final class RewardAdProvider extends AdSlot {
    public RewardAdProvider(AdManager adManager) {
        super(StringDecoder.decode("ea98c806fffa73e6"), adManager);
    }

    @Override
    public final void show(final Activity activity, final GudaAdCallback callback, AdConfigHolder.AdConfig adConfig) {
        super.show(activity, callback, adConfig);
        // Each call to show creates a new RewardAd, so nothing carries over from one call to the
        // next.
        final RewardAd rewardAd = new RewardAd(activity, adConfig.adId);
        AdParam adParam = new AdParam.Builder().build();

        rewardAd.loadAd(adParam, new RewardAdLoadListener(){
            @Override
            public void onRewardAdFailedToLoad(int errorCode){
                RewardAdProvider.this.onError(String.valueOf(errorCode));
            }

            @Override
            public void onRewardedLoaded(){
                // isLoaded is checked again before showing; if it is false, nothing happens and no
                // callback fires.
                if(rewardAd.isLoaded()){
                    rewardAd.show(activity, new RewardAdStatusListener(){
                        @Override
                        public void onRewardAdOpened(){
                            super.onRewardAdOpened();
                            RewardAdProvider.this.onOpen();
                        }

                        @Override
                        public void onRewardAdClosed(){
                            super.onRewardAdClosed();
                            RewardAdProvider.this.onClose();
                        }

                        @Override
                        public void onRewarded(Reward reward){
                            // Reports code 5 with an empty message for this slot before notifying
                            // the callback. The null check allows show to run without a callback.
                            RewardAdProvider.this.report(activity, slotId, adConfig, 5, "");
                            if (RewardAdProvider.this.callback != null) RewardAdProvider.this.callback.result(GudaAdResult.REWARD, "");
                        }

                        @Override
                        public void onRewardAdFailedToShow(int errorCode){
                            super.onRewardAdFailedToShow(errorCode);
                            // Show failures use the same onError path as load failures, with only
                            // the error code string to tell them apart.
                            RewardAdProvider.this.onError(String.valueOf(errorCode));
                        }
                    });
                }
            }
        });
    }
}
