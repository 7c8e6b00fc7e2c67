/*
 * Singleton facade that a game calls for ads, payment, exit and lifecycle events; each call goes
 * to otherClass, OtherAd, UMeng_SDK or SDK_HuaWei_pay, and results come back as boolean callbacks.
 * init must run first: it stores the activity and context, schedules two interstitial attempts and
 * checks by reflection that the game activity declares onActivityResult. Interstitial and video
 * requests are throttled by flags that main-looper handlers reset after 10 and 15 seconds. The
 * game's onActivityResult is expected to call onActivityResult here, which completes that check
 * and passes other results on.
 */
package a.b.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alsatra.othersdk.AlsaTraOtherCallback;
import com.alsatra.othersdk.OtherAd;
import com.alsatra.othersdk.SDK_HuaWei_pay;
import com.alsatra.othersdk.VideoADCallBack;
import com.alsatra.othersdk.otherClass;

import java.lang.reflect.Method;

public class middleClass {
    // 单例对象
    private static middleClass instance;
    // 触发onActivityResult回调的请求码
    private static final int CHECK_ACTIVITY_FLAG = 122;
    /**
     * Static, so they hold the values from the latest init call; Video uses mActivity for its
     * toast.
     */
    private static Activity mActivity;
    private static Context mContext;
    /**
     * Set to true when the probe call made by isOnActivityResultOverridden reaches
     * onActivityResult; the watcher thread reads it after five seconds.
     */
    private static boolean isActivityResultOverridden;

    public static middleClass getInstance() {
        if (instance == null) {
            synchronized (middleClass.class) {
                instance = new middleClass();
            }
        }
        return instance;
    }


    /**
     * new Handler() binds to the calling thread's looper and throws on a thread without one, so
     * call this on the main thread. With the 10-second throttle, the call at 30 s shows an ad and
     * clears the flag at 40 s, so the call at 60 s can show another.
     */
    public void init(Context context, final Activity activity, boolean isDebug, boolean isVerticalOrientation) {
        mActivity = activity;
        mContext = context;
        UMeng_SDK.init(mActivity);
        otherClass.getInstance().init(mContext, mActivity, isDebug, isVerticalOrientation);

        // Runs synchronously and throws a RuntimeException when the activity does not declare
        // onActivityResult, so init fails before the timers are scheduled.
        isOnActivityResultOverridden(activity);

        //30秒后广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //30秒调用一次
                InsertAD(true);

            }
        }, 30000);

        //事例 60秒调一次
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //60秒调用一次
                InsertAD(true);

            }
        }, 60000);

    }

    //定义成员变量防止重复点击
    private boolean isDelay = false;
    private boolean isVideoDelay = false;
    /**
     * Both handlers use the main looper, so the flag resets run on the main thread whatever thread
     * made the request.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Handler vHandler = new Handler(Looper.getMainLooper());

    //插屏广告
    public void InsertAD(boolean isShow) {

        // Calls within 10 seconds of the last shown request are dropped without any callback; the
        // flag is cleared 10 seconds after showInsertAd, whatever the ad's outcome.
        if (!isDelay) {
            isDelay = true;
            OtherAd.showInsertAd();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDelay = false;
                }
            }, 10000);
        }
    }

    /**
     * @param middleADCallBack 视频广告看完之后的回调
     */
    public void Video(boolean isShow, final MiddleADCallBack middleADCallBack) {
        // Inside the 15-second window, the caller gets ADreward(false) at once plus a toast, so
        // the game is not left waiting. The window starts when the ad is requested, not when it
        // ends.
        if (!isVideoDelay) {
            isVideoDelay = true;
            OtherAd.showVideoAd(new VideoADCallBack() {
                @Override
                public void ADreward() {
                    middleADCallBack.ADreward(true);
                }

                @Override
                public void ADerror() {
                    middleADCallBack.ADreward(false);
                }
            });
            vHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isVideoDelay = false;
                }
            }, 15000);
        } else {
            //这里记得处理UI,如果显示成功没有回调会导致游戏卡主
            middleADCallBack.ADreward(false);
            Toast.makeText(mActivity, "没有广告，15秒后再试", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * @param payCode  支付点码
     * @param gameData  传递的游戏数据
     * @param payBack 支付回调
     */
    public void Pay(String payCode, String gameData, final MiddlePayCallBack payBack) {
        // Failure and cancel both map to PayResult(false) and the failure message is dropped, so
        // the caller cannot tell them apart.
        otherClass.getInstance().pay(payCode, gameData, new AlsaTraOtherCallback() {
            @Override
            public void paySusses() {
                payBack.PayResult(true);
            }

            @Override
            public void payFaild(String msg) {
                payBack.PayResult(false);
            }

            @Override
            public void payCancal() {
                payBack.PayResult(false);
            }
        });
    }

    /**
     * @param back  退出操作回调
     */
    public void otherExit(MiddleOnCallBack back) {
        otherClass.getInstance().otherExit();
        // Reported as soon as otherExit returns, without waiting for any result from it.
        back.ExitGame(true);
    }


    /**
     * @param activity  游戏的主Activtiy
     * @param onCallBack 通知回调
     */
    public void onResume(Activity activity, MiddleOnCallBack onCallBack) {
        // Resume and pause reach otherClass and UMeng_SDK; onDestroy reaches only otherClass, and
        // onStart and onStop only notify the callback, passing the event name.
        otherClass.getInstance().onResume(activity);
        UMeng_SDK.OnResume(activity);
        onCallBack.FiveOnSet("onResume", true);
    }

    /**
     * @param activity  游戏的主Activtiy
     * @param onCallBack 通知回调
     */

    public void onPause(Activity activity, MiddleOnCallBack onCallBack) {
        otherClass.getInstance().onPuase(activity);
        UMeng_SDK.OnPause(activity);
        onCallBack.FiveOnSet("onPause", true);
    }

    /**
     * @param onCallBack 通知回调
     */

    public void onDestroy(MiddleOnCallBack onCallBack) {
        otherClass.getInstance().onDestroy();
        onCallBack.FiveOnSet("onDestroy", true);
    }

    /**
     * @param onCallBack 通知回调
     */
    public void onStop(MiddleOnCallBack onCallBack) {
        onCallBack.FiveOnSet("onStop", true);
    }


    /**
     * @param onCallBack 通知回调
     */

    public void onStart(MiddleOnCallBack onCallBack) {
        onCallBack.FiveOnSet("onStart", true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The probe passes 122 as resultCode; matching it marks the override as present and
        // returns, so the probe never reaches SDK_HuaWei_pay. All other results are forwarded
        // unchanged.
        if (resultCode == CHECK_ACTIVITY_FLAG) {
            isActivityResultOverridden = true;
            return;
        }
        SDK_HuaWei_pay.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查游戏主Activity是否复写了onActivityResult()方法
     *
     * @param activity 游戏主Activity
     */
    public static void isOnActivityResultOverridden(Activity activity) {
        // getDeclaredMethod finds only methods declared by the activity's own class, so an
        // override inherited from a superclass is not found; that NoSuchMethodException, like any
        // failure here, is caught below and rethrown as a RuntimeException.
        try {
            //获取主Activity复写的onActivityResult()的Method对象
            Method onActivityResultMethod =
                    activity.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            if (!onActivityResultMethod.getDeclaringClass().equals(activity.getClass())) {
                //抛出异常，并捕获
                throw new RuntimeException("");
            }
            //创建独立线程来确保不会影响主线程的运行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The probe has five seconds to set the flag; an exception thrown on this
                        // thread is uncaught, which on Android normally ends the app process.
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        //抛出异常
                        throw new RuntimeException(e);
                    }
                    if (!isActivityResultOverridden) {
                        //5s后未收到触发的onActivityResult()回调，则抛出异常提醒开发需要复写onActivityResult()方法
                        throw new RuntimeException("冇搞onActivityResultMethod");
                    }
                }
            }).start();
            //获取反射方法访问权限，防止异常
            onActivityResultMethod.setAccessible(true);
            //手动调用主Activity已复写的onActivityResult()方法，
            //使得onActivityResult()被触发，标记游戏Activity已复写onActivityResult()方法
            onActivityResultMethod.invoke(activity, CHECK_ACTIVITY_FLAG, CHECK_ACTIVITY_FLAG, null);
        } catch (Exception e) {
            //抛出异常
            throw new RuntimeException("冇搞onActivityResultMethod");
        }
    }

    public void init(Application application, MiddleApplcaitonCallBack back) {
    }

}
