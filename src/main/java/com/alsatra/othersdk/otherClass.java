/*
 * Passes application setup, activity setup, payment and lifecycle to SDK_HuaWei_pay. The
 * application-level init also starts the Guda ad layer with the app's class loader. The
 * activity-level init ignores its debug and orientation flags. pay maps the channel's two outcomes
 * onto AlsaTraOtherCallback, so payCancal is never called from here. pay and onDestroy act on
 * SDK_HuaWei_pay.mActivity rather than on an activity passed in.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.gu.mobileada.GudaAd;

/**
 * The channel layer as the middle layer sees it: each call is handed on to SDK_HuaWei_pay, and
 * the application's init also starts the ad layer.
 */
public class otherClass {
    /**
     * Created by the first getInstance call and kept for the rest of the process.
     */
    private static otherClass instance;

    public static otherClass getInstance() {
        if (instance == null) {
            instance = new otherClass();
        }
        return instance;
    }

    public void init(Application application) {
        SDK_HuaWei_pay.init(application);
        GudaAd.init(application, application.getClassLoader());
    }

    public void init(Context context, Activity activity, boolean isDebug, boolean isVertical) {
        SDK_HuaWei_pay.init(context, activity);
    }

    public void pay(String payCode, String gameData, final AlsaTraOtherCallback callback) {
        SDK_HuaWei_pay.pay(SDK_HuaWei_pay.mActivity, payCode, gameData, new SDK_HuaWei_pay.pay_callback_huaWei() {
            @Override
            public void paySucess() {
                callback.paySusses();
            }

            @Override
            public void payFailed(String error) {
                callback.payFaild(error);
            }
        });
    }

    public void otherExit() {
    }

    public void onResume(Activity activity) {
        SDK_HuaWei_pay.onResume(activity);
    }

    public void onPuase(Activity activity) {
        SDK_HuaWei_pay.onPause(activity);
    }

    public void onDestroy() {
        SDK_HuaWei_pay.onDestroy(SDK_HuaWei_pay.mActivity);
    }
}
