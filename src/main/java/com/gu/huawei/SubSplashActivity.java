/*
 * Full-screen activity that shows one splash ad through the HMS ads SplashView. It closes itself
 * when the ad is dismissed or fails to load, or when a 10-second timeout fires while its window
 * has focus. onCreate reads the ad id and channel from the launching intent, resolves views and
 * drawables by name through ResourceUtils, wires the SplashView and starts the load. The listener
 * fields turn shown, click and load-failure events into reportEvent calls. The finished flag makes
 * closeSplash act once per visible period; onStop sets it and drops the timeout, and onRestart
 * clears it and closes at once.
 */
package com.gu.huawei;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.support.sdk.Guda;
import com.example.vivo_4424_adsdk.R;
import com.gu.mobileada.GudaAd;
import com.gu.adcore.ResourceUtils;
import com.gu.adcore.StringDecoder;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import org.json.JSONException;
import org.json.JSONObject;

public class SubSplashActivity extends Activity {

    private static final String TAG = SubSplashActivity.class.getSimpleName();
    private static final int msgTimeout = 1001;
    private static final int closeDelayMs = 10000;
    /**
     * Decoded once at class initialization and sent with every reported event.
     */
    private static final String reportTag = StringDecoder.decode("ea98c806fffa72c0");

    private SplashView splashView;

    /**
     * True once closing has begun or the activity has stopped; closeSplash does nothing while it
     * holds.
     */
    private boolean finished = false;
    /**
     * Built during construction on the main thread, so it uses the main looper. A timeout arriving
     * while another window holds focus leaves the splash open; returning false lets Handler's own
     * handleMessage run, which is empty by default.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (hasWindowFocus()) {
                closeSplash();
            }

            return false;
        }
    });

    private String adId;
    private String channel;

    /**
     * Repeats onCreate's setup without setContentView, so the layout must already be set for the
     * findViewById lookups.
     */
    private void loadSplash() {
        int orientation;

        adId = getIntent().getStringExtra(StringDecoder.decode("c389e015"));
        channel = getIntent().getStringExtra(StringDecoder.decode("d088d825f3f04a"));

        // 0: landscape, 1: portrait
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        // Create an ad parameter object.
        AdParam adParam = new AdParam.Builder().build();

        TextView txtV = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("d29fc007fbf058ef3e4898de")));
        String stringName = StringDecoder.decode("d29fc007fbf058ef3e5b");
        int stringId;
        if (!TextUtils.isEmpty(stringName) && getResources() != null) {
            stringId = getResources().getIdentifier(stringName, StringDecoder.decode("d199db18f4f4"), getPackageName());
        } else {
            stringId = -1;
        }
        txtV.setText(getResources().getString(stringId));

        ImageView closeIV = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("cb8ec61fc5fa4cd7")));
        closeIV.setImageResource(ResourceUtils.getDrawableId(this, StringDecoder.decode("c39dd92ef3f04ede")));

        splashView = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("d19dc510e9fb7ed12e7296c33771")));
        splashView.setAdDisplayListener(displayListener);
        splashView.setSloganResId(ResourceUtils.getDrawableId(this,
                StringDecoder.decode(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "c688cf10efff55ef39418fcd33681db1" :
                        "c688cf10efff55ef39418fcd33681dad")));
        splashView.setLogo(findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("ce82ce1ec5f253d52b"))));
        splashView.setLogoResId(ResourceUtils.getDrawableId(this, StringDecoder.decode("c39dd92ef3f04ede")));
        splashView.setMediaNameResId(R.string.app_name);

        splashView.setAudioFocusType(1);
        splashView.load(adId, orientation, adParam, loadListener);

        // close the splash after a timeout
        timeoutHandler.removeMessages(msgTimeout);
        timeoutHandler.sendEmptyMessageDelayed(msgTimeout, closeDelayMs);
    }

    /**
     * Same mapping as the inline checks: a landscape configuration gives landscape, and any other
     * value, undefined included, gives portrait.
     */
    private int getAdOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because every findViewById below searches this layout.
        setContentView(ResourceUtils.getLayoutId(this, StringDecoder.decode("c38edd18ecfa55c9155e90c633752a")));

        // Only an explicitly landscape configuration selects landscape; portrait, square or
        // undefined fall back to portrait, which also picks the portrait slogan drawable below.
        int orientation;

        adId = getIntent().getStringExtra(StringDecoder.decode("c389e015"));
        channel = getIntent().getStringExtra(StringDecoder.decode("d088d825f3f04a"));

        // 0: landscape, 1: portrait
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        // Create an ad parameter object.
        AdParam adParam = new AdParam.Builder().build();

        TextView txtV = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("d29fc007fbf058ef3e4898de")));
        String stringName = StringDecoder.decode("d29fc007fbf058ef3e5b");
        int stringId;
        // The string is looked up by name in this package at run time rather than through R.
        if (!TextUtils.isEmpty(stringName) && getResources() != null) {
            stringId = getResources().getIdentifier(stringName, StringDecoder.decode("d199db18f4f4"), getPackageName());
        } else {
            stringId = -1;
        }
        txtV.setText(getResources().getString(stringId));

        ImageView closeIV = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("cb8ec61fc5fa4cd7")));
        closeIV.setImageResource(ResourceUtils.getDrawableId(this, StringDecoder.decode("c39dd92ef3f04ede")));

        splashView = findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("d19dc510e9fb7ed12e7296c33771")));
        splashView.setAdDisplayListener(displayListener);
        splashView.setSloganResId(ResourceUtils.getDrawableId(this,
                StringDecoder.decode(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "c688cf10efff55ef39418fcd33681db1" :
                        "c688cf10efff55ef39418fcd33681dad")));
        splashView.setLogo(findViewById(ResourceUtils.getViewId(this, StringDecoder.decode("ce82ce1ec5f253d52b"))));
        splashView.setLogoResId(ResourceUtils.getDrawableId(this, StringDecoder.decode("c39dd92ef3f04ede")));
        splashView.setMediaNameResId(R.string.app_name);

        splashView.setAudioFocusType(1);
        // onAdLoaded does nothing, so a loaded ad stays until it is dismissed or the timeout
        // fires.
        splashView.load(adId, orientation, adParam, loadListener);

        // close the splash after a timeout
        timeoutHandler.removeMessages(msgTimeout);
        // Clearing any pending timeout first keeps at most one queued, so the 10 seconds count
        // from the latest load.
        timeoutHandler.sendEmptyMessageDelayed(msgTimeout, closeDelayMs);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // When the user returns after a stop, clearing the flag lets closeSplash finish the
        // activity at once instead of showing the splash again.
        finished = false;

        closeSplash();
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(msgTimeout);
        // While stopped, neither the timer nor a late listener callback can finish the activity,
        // since closeSplash sees the flag set.
        finished = true;
        super.onStop();
    }

    /**
     * Called when an activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    /**
     * Called when an activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    /**
     * Called when an activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (splashView != null) {
            splashView.resumeView();
        }
    }

    /**
     * finish runs at once and again after one second, from a Handler on the calling thread's
     * looper; repeated triggers, such as the timeout after a dismissal, do nothing once the flag
     * is set.
     */
    private void closeSplash() {
        if (!finished) {
            finished = true;

            finish();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Event codes used here: 1 shown, 3 load failed with the error code as reason, 4 clicked. With
     * org.json, put with a null value drops the key, so a missing adId or channel leaves that
     * field out.
     */
    private void reportEvent(int event, String reason) {
        try {
            JSONObject info = new JSONObject();
            info.put(StringDecoder.decode("c389fd08eaf6"), reportTag);
            info.put(StringDecoder.decode("c389c015"), adId);
            info.put(StringDecoder.decode("c79bcc1fee"), String.valueOf(event));
            info.put(StringDecoder.decode("d088d825f3f04a"), channel);
            info.put(StringDecoder.decode("cf9ece"), reason);

            Guda.udata(this, info.toString(), null, GudaAd.mClassLoader);
        } catch (JSONException e) {
            // A JSONException is only printed, so a failed report never stops the close or display
            // that follows.
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run during construction, so both listeners exist before onCreate hands
     * them to the SplashView.
     */
    private SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {

        // Callback when an advertisement is loaded.
        @Override
        public void onAdLoaded() {
        }

        // Callback when an advertisement fails to load.
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The error code goes out as its decimal text; code 204, for example, is sent as
            // reason "204" with event "3".
            reportEvent(3, String.valueOf(errorCode));
            closeSplash();
        }

        // Callback when the advertisement is dismissed.
        @Override
        public void onAdDismissed() {
            closeSplash();
        }
    };

    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            // Shown and click events carry an empty reason and do not close the splash; closing is
            // left to loadListener, the timeout or onRestart.
            reportEvent(1, "");
        }

        @Override
        public void onAdClick() {
            reportEvent(4, "");
        }
    };

}
