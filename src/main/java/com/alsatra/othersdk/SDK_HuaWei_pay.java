/*
 * Wraps Huawei Mobile Services game setup, sign-in and payment entry behind static methods that
 * share one Activity, Context and config stored in static fields. init(Context, Activity) reads
 * config values, restores a saved pay entry from SharedPreferences, starts the JosApps init and
 * checks for an app update. A successful JosApps init shows the floating buoy and calls signIn,
 * which tries silent sign-in first and otherwise falls back to an interactive sign-in screen. That
 * screen's result only comes back if the host Activity forwards onActivityResult here.
 * init(Context, Activity) must run before the other calls, since they all use mActivity.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

import org.json.JSONException;

/**
 * Each field is static, so one Activity at a time is served and a later init call replaces the
 * earlier one.
 */
public class SDK_HuaWei_pay {


    protected static Activity mActivity;
    protected static Context mContext;
    /**
     * Set by init: 2 when the config value "ishengshu" is "0", otherwise 1; it stays 2 until init
     * runs.
     */
    protected static int PAY_ORI = 2;
    protected static String appId = "";
    protected static String payId = "";
    protected static String company = "";
    public static String payName = "";
    protected static pay_callback_huaWei pay_cb;
    /**
     * The preference file and its editor are created only on the first init call and reused by
     * later calls.
     */
    protected static SharedPreferences sp;
    protected static SharedPreferences.Editor editor;
    protected static String goodsNames = "";
    protected static String price = "";
    protected static String PAY_RSA_PRIVATE = "";
    protected static String PAY_RSA_PUBLIC = "";
    protected static String BUO_SECRET = "";
    /**
     * pay sets isPay to 1, and islogin decides whether pay goes through signIn or huaweipay.
     */
    protected static int isPay;
    protected static boolean islogin;
    protected static int denglu;
    private static long mQueryTimeout = 1 * 60 * 60 * 1000;

    private static long mPayTime;

    private static String payResId = "";

    /**
     * Hands the Application to HMS; this overload is separate from the Activity-based init below.
     */
    protected static void init(Application application) {
        HuaweiMobileServicesUtil.setApplication(application);
    }

    protected static void init(Context mcontext, Activity mactivity) {
        mActivity = mactivity;
        mContext = mcontext;
        // Each value is looked up by key through TelephoneUtils.getStrValue using the stored
        // Context.
        appId = TelephoneUtils.getStrValue(mContext, "appId");
        payId = TelephoneUtils.getStrValue(mContext, "payId");
        BUO_SECRET = TelephoneUtils.getStrValue(mContext, "BUO_SECRET");
        PAY_RSA_PRIVATE = TelephoneUtils.getStrValue(mContext, "PAY_RSA_PRIVATE");
        PAY_RSA_PUBLIC = TelephoneUtils.getStrValue(mContext, "PAY_RSA_PUBLIC");
        company = TelephoneUtils.getStrValue(mContext, "company");
        if (sp == null) {
            sp = mActivity.getSharedPreferences("huaweisdk", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sp.edit();
        }

        String ishengshu = TelephoneUtils.getStrValue(mContext, "ishengshu");
        // For example, "0" gives PAY_ORI 2, while "1" or any other string gives 1.
        if (ishengshu.equals("0")) {
            PAY_ORI = 2;
        } else {
            PAY_ORI = 1;
        }
        // The saved "huaweipay" entry is comma-separated, and it must have at least two fields:
        // "a,b" gives payName "a" and payResId "b".
        String instr = sp.getString("huaweipay", null);
        if (instr != null) {
            String[] temp = instr.split(",");
            for (String str : temp) {
                payName = temp[0];
                payResId = temp[1];
            }
        }
        // Starts the JosApps init before the update check is sent.
        init(mActivity);
        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
        // Only onUpdateInfo acts; the market and store error callbacks do nothing.
        CheckUpdateCallBack callback = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // An update dialog appears only when the extra holds an ApkUpgradeInfo; a null
                    // intent or any other type is ignored.
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        JosApps.getAppUpdateClient(mActivity).showUpdateDialog(mActivity, (ApkUpgradeInfo) info, true);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }
        };
        client.checkAppUpdate(mActivity, callback);
    }

    /**
     * Private overload that runs the JosApps init; initLater also calls it to retry after a
     * failure.
     */
    private static void init(Activity activity) {
        Log.i("jacob", "init");
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        // If the anti-addiction service forces the player offline, onExit ends the whole process.
        Task<Void> task = client.init(new AppParams(authParams, new AntiAddictionCallback() {

            @Override
            public void onExit() {
                // 游戏强制下线回调
                Log.e("lyc", "AntiAddictionCallback call");
                System.exit(0);
            }
        }));
        // Sign-in starts only after this init task succeeds, and the buoy is shown first.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Games.getBuoyClient(activity).showFloatWindow();
                signIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure that is not an ApiException is only dropped, with no retry and no
                // exit.
                if (e instanceof ApiException) {
                    ApiException apiException = ((ApiException) e);
                    int exCode = apiException.getStatusCode();

                    Log.i("jacob", "statusCode=" + exCode);
                    // 7401 and 7002 show a toast and end the process once it has shown. Every other
                    // status code, including 907135003, calls init again after a pause, with no
                    // retry limit.
                    if (exCode == 7401) {
                        Toast.makeText(mActivity, "禁止隐私协议,退出游戏", Toast.LENGTH_SHORT).show();
                        exitAfterToast();
                    } else if (exCode == 7002) {
                        Toast.makeText(activity, "请检查网络后,重新运行游戏", Toast.LENGTH_SHORT).show();
                        exitAfterToast();
                    } else if (exCode == 907135003) {
                        // 再次调用init接口
                        initLater(activity);
                    } else {
                        // 其他错误，重新调用init接口
                        initLater(activity);
                    }
                }
            }
        });
    }

    /** A short toast shows for about two seconds. */
    private static void exitAfterToast() {
        // Posting to the main looper with a 2000 ms delay lets the short toast finish before the
        // process ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 2000);
    }

    private static void initLater(final Activity activity) {
        // Each failed init schedules one more attempt 3000 ms later on the main thread, so retries
        // continue every three seconds for as long as init keeps failing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                init(activity);
            }
        }, 3000);
    }

    /**
     * Reached from a successful init and from pay when islogin is true.
     */
    public static void signIn() {
        Log.i("jacob", "signIn");
        //尝试使用静默登录发起登录请求来登录。
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .createParams();
        Task<AuthAccount> task = AccountAuthManager.getService(mActivity, authParams).silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                //静默登录成功后的回调，若成功，返回AuthAccount
                Log.i("jacob", "signIn onSuccess");
                Games.getPlayersClient(mActivity);
                // The no-argument Handler binds to the looper of the thread running this listener,
                // and it shows the splash 4000 ms after silent sign-in succeeds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OtherAd.showSpalsh();
                    }
                }, 4000);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 登录失败回调，改用登录界面登录
                ApiException apiException = ((ApiException) e);
                Log.i("guHuawei", "signIn failed:" + apiException.getStatusCode() + "," + apiException.getMessage());
                Log.i("guHuawei", "start getSignInIntent");
                signInNewWay();
            }
        });
        //初始化华为广告服务
        HwAds.init(mActivity);
    }

    /**
     * Starts the interactive sign-in screen, whose result comes back through onActivityResult with
     * request code 3000.
     */
    static void signInNewWay() {
        AccountAuthParams mParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService mService = AccountAuthManager.getService(mActivity, mParams);
        Intent intent1 = mService.getSignInIntent();
        //3000为自定义的常量值
        mActivity.startActivityForResult(intent1, 3000);
    }

    /**
     * The host Activity must forward its onActivityResult here; only request code 3000 is handled.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("jacob", "requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (3000 == requestCode) {
            //处理登录信息
            handleSignInResult(data);
        } else {
            Log.i("guHuawei", "unknown requestCode in onActivityResult");
        }

    }

    /**
     * A null intent or an empty result extra returns without any message to the user.
     */
    private static void handleSignInResult(Intent data) {
        if (data == null) {
            Log.i("guHuawei", "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            Log.i("guHuawei", "SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            //判断返回码是否为成功
            if (0 == signInResult.getStatus().getStatusCode()) {
                Log.i("guHuawei", "Sign in success.");
                // 获取帐号信息
                Games.getPlayersClient(mActivity).getGamePlayer();
                OtherAd.showSpalsh();
            } else {
                //登录失败，弹出重新登录的提示
                Log.i("guHuawei", "Sign in failed: " + signInResult.getStatus().getStatusCode());
                Dialog dialog = new Dialog(mActivity);
                dialog.setCancelable(false);
                // The alert cannot be cancelled, and its only button reopens the sign-in screen,
                // so the user stays in this loop until sign-in succeeds.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("登陆失败,请重新登录游戏");
                builder.setTitle("提示");
                builder.setCancelable(false);
                builder.setPositiveButton("登陆", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        signInNewWay();

                    }
                });
                builder.show();
            }
        } catch (JSONException e) {
            // A result that is not valid JSON is only logged, and no retry is offered.
            Log.i("guHuawei", "Failed to convert json from signInResult.");
        }
    }

    /**
     * Saves the callback, goods name and price in static fields before choosing a path. When
     * islogin is true it signs in again instead of calling huaweipay.
     */
    public static void pay(Activity activity, String goodsName, String goodsPrice, pay_callback_huaWei call) {
        pay_cb = call;
        goodsNames = goodsName;
        price = goodsPrice;
        isPay = 1;
        if (islogin) {
            signIn();
        } else huaweipay(goodsName, goodsPrice);
    }

    private static void huaweipay(String goodsName, String goodsPrice) {
        Log.i("jill", "to after payId=" + payId);
    }

    /**
     * The host Activity should call this from its own onResume, and onPause from its own onPause,
     * so the buoy shows only while the game is in front.
     */
    public static void onResume(Activity activity) {
        Games.getBuoyClient(activity).showFloatWindow();
    }

    public static void onPause(Activity activity) {
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    public static void onDestroy(Activity activity) {

    }

    /**
     * The caller of pay implements this interface, and the instance is kept in pay_cb.
     */
    public interface pay_callback_huaWei {
        void paySucess();

        void payFailed(String error);
    }
}
