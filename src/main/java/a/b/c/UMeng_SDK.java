package a.b.c;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * The game's UMeng analytics calls. The app key and channel are left null, so UMeng reads them
 * from the manifest meta-data (UMENG_APPKEY, UMENG_CHANNEL).
 */
public class UMeng_SDK {
    public static void init(Activity activity) {
        UMConfigure.init(activity, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void OnResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void OnPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
