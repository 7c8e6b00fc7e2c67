/*
 * Robolectric tests of the Guda ad layer. They cover the config gates, the interstitial limit and
 * timer, rewarded video, banners, native ads in the centre and banner areas, and the splash
 * activity. Each test resets state and starts MainActivity, so the middle layer's init has already
 * run. Configs are given per ad type through Guda.putConfig and fills through AdInventory.add. The
 * tests read back Guda.requested, the JSON reports in Guda.udata and the callbacks recorded in
 * results and rewards.
 */
package com.gu.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsatra.othersdk.OtherAd;
import com.android.support.sdk.Guda;
import com.game.vivo.MainActivity;
import com.game.vivo.TestState;
import com.gu.huawei.SubSplashActivity;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;
import com.huawei.hms.ads.AdInventory;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    // The Guda service's ad types and report fields, under their hidden names.
    private static final String INSERT = "c588dd39d3";
    private static final String VIDEO = "c588dd39c8";
    private static final String BANNER = "c588dd39d8";
    /**
     * Field names used to read the event code, ad id, channel and reason out of each report in
     * Guda.udata.
     */
    private static final String STATUS = "c79bcc1fee";
    private static final String AD_ID = "c389c015";
    private static final String CHANNEL = "d088d825f3f04a";
    private static final String REASON = "cf9ece";

    /**
     * Every GudaAdResult from callback, in arrival order.
     */
    private final List<GudaAdResult> results = new ArrayList<>();
    private final GudaAdCallback callback = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult result, String msg) {
            results.add(result);
        }
    };
    /**
     * Every flag passed to the middle layer's video callback, in arrival order.
     */
    private final List<Boolean> rewards = new ArrayList<>();
    private final MiddleADCallBack rewardCallback = new MiddleADCallBack() {
        @Override
        public void ADreward(boolean isReward) {
            rewards.add(isReward);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds a config with channel "ch" and shieldKey "key". more is spliced before the closing
     * brace, so it must begin with a comma, as in ",\"topAlign\":true".
     */
    private static String config(int adType, String adId, String more) {
        return "{\"adType\":" + adType + ",\"adId\":\"" + adId + "\",\"channel\":\"ch\",\"shieldKey\":\"key\"" + more + "}";
    }

    /** Advances the clock, then runs what is due; what that posts runs after a later advance. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The event codes of the reports sent to the Guda service, in order. */
    private static List<String> events() throws Exception {
        List<String> events = new ArrayList<>();
        for (String report : Guda.udata) {
            events.add(new JSONObject(report).getString(STATUS));
        }
        return events;
    }

    /**
     * The tests pass creative types 8, 3 and 108 for the three-image, download-style and
     * banner-area cases.
     */
    private static NativeAd nativeAd(int creativeType, List<Image> images) {
        return new NativeAd(creativeType, "Title", "Source", "Open", images);
    }

    /**
     * Three different colours, so a test can tell which image landed in which view.
     */
    private static List<Image> images() {
        return Arrays.asList(new Image(new ColorDrawable(Color.RED)), new Image(new ColorDrawable(Color.GREEN)),
                new Image(new ColorDrawable(Color.BLUE)));
    }

    @Test
    public void gatesAnswerErrorWithoutConfigAndShieldWithoutShieldKey() {
        // With no insert config yet, the answer after the posted job runs is ERROR.
        GudaAd.showInsert(activity, callback);
        idle(0);
        // A config without a shieldKey and unparseable JSON both answer SHIELD before returning,
        // since no idle follows them.
        GudaAd.showJson(activity, "{\"adType\":2,\"adId\":\"inter\"}", null, callback);
        GudaAd.showJson(activity, "not json", null, callback);
        assertEquals(Arrays.asList(GudaAdResult.ERROR, GudaAdResult.SHIELD, GudaAdResult.SHIELD), results);
    }

    @Test
    public void insertAdShowsOneInterstitialIn10sWithTheConfigsIdAndChannel() throws Exception {
        Guda.putConfig(INSERT, config(2, "inter", ""));
        AdInventory.add("inter");
        // The second InsertAD, at the same clock time, asks the service for nothing and reports
        // nothing, leaving one request and one report.
        middleClass.getInstance().InsertAD(true);
        idle(0);
        middleClass.getInstance().InsertAD(true);
        idle(0);

        assertEquals(Arrays.asList(INSERT), Guda.requested);
        assertEquals(Arrays.asList("1"), events());
        JSONObject shown = new JSONObject(Guda.udata.get(0));
        assertEquals("inter", shown.getString(AD_ID));
        assertEquals("ch", shown.getString(CHANNEL));
        // The ad JSON sent to the service carries the key checked here.
        assertTrue(new JSONObject(Guda.adJson.get(0)).has("ce84dd"));
    }

    @Test
    public void initShowsAnInterstitialAt30sAndAgainAt60s() throws Exception {
        Guda.putConfig(INSERT, config(2, "inter", ""));
        AdInventory.add("inter");
        // The timer started at init shows an interstitial at 30 s and again at 60 s without any
        // call from the game.
        idle(30000);
        assertEquals(Arrays.asList("1"), events());
        idle(30000);
        assertEquals(Arrays.asList("1", "1"), events());
    }

    @Test
    public void videoRewardsAfterPlayingAndAnswersFalseAtOnceWithin15s() throws Exception {
        Guda.putConfig(VIDEO, config(4, "video", ""));
        AdInventory.add("video");
        // The first idle runs the request; after RewardAd.PLAY_MILLIS more the reward arrives as
        // true, with reports 1 then 5.
        middleClass.getInstance().Video(true, rewardCallback);
        idle(0);
        idle(RewardAd.PLAY_MILLIS);
        assertEquals(Arrays.asList(true), rewards);
        assertEquals(Arrays.asList("1", "5"), events());

        // A second video right away answers false before returning and shows the toast asserted
        // below.
        middleClass.getInstance().Video(true, rewardCallback);
        assertEquals(Arrays.asList(true, false), rewards);
        assertEquals("没有广告，15秒后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoWithoutFillAnswersFalse() throws Exception {
        // An ad id with no fill answers false and reports code 3 with AdInventory.NO_FILL as the
        // reason.
        Guda.putConfig(VIDEO, config(4, "empty", ""));
        middleClass.getInstance().Video(true, rewardCallback);
        idle(0);
        assertEquals(Arrays.asList(false), rewards);
        assertEquals(Arrays.asList("3"), events());
        assertEquals(String.valueOf(AdInventory.NO_FILL), new JSONObject(Guda.udata.get(0)).getString(REASON));
    }

    @Test
    public void bannerShowsAtTheBottomAndReportsItsClick() throws Exception {
        Guda.putConfig(BANNER, config(0, "banner", ""));
        AdInventory.add("banner");
        GudaAd.showBanner(activity, null, callback);
        idle(0);

        // Without topAlign the manager's banner container sits at the bottom.
        FrameLayout container = AdManager.getInstance().bannerContainer;
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        BannerView banner = (BannerView) container.getChildAt(0);
        // A click sends OPEN then CLICK to the callback and adds report 4 after the show's 1.
        banner.performClick();
        assertEquals(Arrays.asList(GudaAdResult.OPEN, GudaAdResult.CLICK), results);
        assertEquals(Arrays.asList("1", "4"), events());
    }

    @Test
    public void bannerWithoutCallbackStillShowsAndReportsItsClick() throws Exception {
        Guda.putConfig(BANNER, config(0, "banner", ""));
        AdInventory.add("banner");
        // A null callback neither stops the show nor the click report.
        GudaAd.showBanner(activity, null, null);
        idle(0);
        AdManager.getInstance().bannerContainer.getChildAt(0).performClick();
        assertEquals(Arrays.asList("1", "4"), events());
    }

    @Test
    public void bannerAskedForByANewActivityShowsInThatActivity() {
        Guda.putConfig(BANNER, config(0, "banner", ""));
        AdInventory.add("banner");
        GudaAd.showBanner(activity, null, callback);
        idle(0);
        // Asking again from a second MainActivity moves the banner into that activity's window, as
        // its root view shows.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        GudaAd.showBanner(next, null, callback);
        idle(0);
        View banner = AdManager.getInstance().bannerContainer.getChildAt(0);
        assertSame(next.getWindow().getDecorView(), banner.getRootView());
    }

    @Test
    public void bannerStaysOnTopWhenTheConfigSaysSo() {
        // topAlign moves the container off the bottom; the placement happens even though no banner
        // fill was added.
        Guda.putConfig(BANNER, config(0, "banner", ",\"topAlign\":true"));
        GudaAd.showBanner(activity, null, callback);
        idle(0);
        FrameLayout container = AdManager.getInstance().bannerContainer;
        assertNotEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
    }

    @Test
    public void threeImageNativeIsRenderedInTheCentreAndClearedByItsClick() throws Exception {
        List<Image> images = images();
        // A three-image native ad filled under ad id "native".
        AdInventory.add("native", nativeAd(8, images));
        GudaAd.showJson(activity, config(3, "native", ""), null, callback);
        idle(0);

        // A native config of ad type 3 renders into the centre container.
        FrameLayout centre = AdManager.getInstance().centerContainer;
        NativeView view = (NativeView) centre.getChildAt(0);
        assertEquals("Title", ((TextView) view.getTitleView()).getText().toString());
        assertEquals("Source", ((TextView) view.getAdSourceView()).getText().toString());
        assertEquals("Open", ((TextView) view.getCallToActionView()).getText().toString());
        // The view id is looked up by its resource name as it stands; the third image view must
        // hold the third drawable given.
        ImageView third = view.findViewById(ResourceUtils.getViewId(activity, "cb80c816ffcc57d92f5abf99"));
        assertSame(images.get(2).getDrawable(), third.getDrawable());
        assertEquals(Arrays.asList(GudaAdResult.OPEN), results);
        assertTrue(new JSONObject(Guda.adJson.get(0)).has("d480"));

        // The click removes the view from the centre container and sends CLICK after OPEN.
        view.performClick();
        assertEquals(0, centre.getChildCount());
        assertEquals(Arrays.asList(GudaAdResult.OPEN, GudaAdResult.CLICK), results);
    }

    @Test
    public void downloadStyleNativeStopsAtTheHiddenColourAndTimesOutAfter6s() throws Exception {
        AdInventory.add("download", nativeAd(3, images()));
        GudaAd.showJson(activity, config(3, "download", ""), null, callback);
        idle(0);
        // At 5999 ms the container and callback are still empty; at 6000 ms TIMEOUTAD arrives with
        // one report, code 0.
        idle(5999);
        assertEquals(0, AdManager.getInstance().centerContainer.getChildCount());
        assertTrue(results.isEmpty());
        idle(1);
        assertEquals(Arrays.asList(GudaAdResult.TIMEOUTAD), results);
        assertEquals(Arrays.asList("0"), events());
    }

    @Test
    public void nativeInTheBannerAreaIsRenderedThereAndClearedByItsClick() {
        // Ad type 1 renders the native view in the banner container, and its click also destroys
        // the NativeAd.
        NativeAd ad = nativeAd(108, images());
        AdInventory.add("banner-native", ad);
        GudaAd.showJson(activity, config(1, "banner-native", ""), null, callback);
        idle(0);

        FrameLayout container = AdManager.getInstance().bannerContainer;
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(ad.isDestroyed());
        assertEquals(Arrays.asList(GudaAdResult.OPEN, GudaAdResult.CLICK), results);
    }

    /** OtherAd.showSpalsh with a splash config: the SubSplashActivity that AdManager starts. */
    private SubSplashActivity openSplash(String adId) {
        Guda.putConfig(OtherAd.SPLASH_AD_TYPE, config(6, adId, ""));
        OtherAd.showSpalsh();
        idle(0);
        // Skips started intents without a component until the explicit SubSplashActivity intent,
        // which carries the ad id as an extra; the splash is then built and given focus.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(SubSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(adId, intent.getStringExtra("c389e015"));
        return Robolectric.buildActivity(SubSplashActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    @Test
    public void splashShowsReportsItsClickAndClosesWhenDismissed() throws Exception {
        AdInventory.add("splash");
        SubSplashActivity splash = openSplash("splash");
        idle(0);
        // Clicking the view found by that resource name adds report 4 after the show's 1, and the
        // splash stays open.
        splash.findViewById(ResourceUtils.getViewId(splash, "d19dc510e9fb7ed12e7296c33771")).performClick();
        assertEquals(Arrays.asList("1", "4"), events());
        JSONObject shown = new JSONObject(Guda.udata.get(0));
        assertEquals("splash", shown.getString(AD_ID));
        assertEquals("ch", shown.getString(CHANNEL));
        assertFalse(splash.isFinishing());
        // It finishes once AdInventory.splashShowMillis has passed.
        idle(AdInventory.splashShowMillis);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashReportsAFailedLoadWithItsCodeAndCloses() throws Exception {
        SubSplashActivity splash = openSplash("missing");
        // An ad id with no fill reports code 3 with NO_FILL and finishes the splash without
        // another advance.
        idle(0);
        assertEquals(Arrays.asList("3"), events());
        assertEquals(String.valueOf(AdInventory.NO_FILL), new JSONObject(Guda.udata.get(0)).getString(REASON));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesAfter10sWhenNotDismissed() {
        AdInventory.add("splash");
        // Although the ad would last 20 s, the splash finishes at 10 s, so 10 s caps its time on
        // screen.
        AdInventory.splashShowMillis = 20000;
        SubSplashActivity splash = openSplash("splash");
        idle(9000);
        assertFalse(splash.isFinishing());
        idle(1000);
        assertTrue(splash.isFinishing());
    }
}
