/*
 * Shows the interstitial, rewarded video and splash ads through the Guda ad layer. Each of the
 * three calls uses the activity that SDK_HuaWei_pay.mActivity holds at call time, not one passed
 * in. Every result is logged under the OtherAd tag. The video call also turns REWARD into ADreward
 * and the three failure results into ADerror. The splash goes through AdManager with
 * SPLASH_AD_TYPE, so the service must hold a config under that type.
 */
package com.alsatra.othersdk;

import android.util.Log;

import com.gu.adcore.AdManager;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

/**
 * The channel's ad calls, shown on the activity that SDK_HuaWei_pay holds.
 */
public class OtherAd {
    /** The ad type under which the Guda service keeps the splash screen's config. */
    public static final String SPLASH_AD_TYPE = "splash";

    private static final GudaAdCallback LOG_RESULT = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult result, String msg) {
            Log.i("OtherAd", result + " " + msg);
        }
    };

    public static void showInsertAd() {
        GudaAd.showInsert(SDK_HuaWei_pay.mActivity, LOG_RESULT);
    }

    public static void showVideoAd(final VideoADCallBack callBack) {
        GudaAd.displayRewardVideoAd(SDK_HuaWei_pay.mActivity, new GudaAdCallback() {
            @Override
            public void result(GudaAdResult result, String msg) {
                LOG_RESULT.result(result, msg);
                // OPEN, CLICK and CLOSE reach only the log, so a video closed before REWARD gives
                // the caller neither answer.
                if (result == GudaAdResult.REWARD) {
                    callBack.ADreward();
                } else if (result == GudaAdResult.ERROR || result == GudaAdResult.SHIELD
                        || result == GudaAdResult.TIMEOUTAD) {
                    callBack.ADerror();
                }
            }
        }, "");
    }

    public static void showSpalsh() {
        AdManager.getInstance().show(SDK_HuaWei_pay.mActivity, LOG_RESULT, null, SPLASH_AD_TYPE);
    }
}
