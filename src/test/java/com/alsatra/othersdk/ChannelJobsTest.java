/*
 * Robolectric tests of the channel layer, driven through MainActivity and the middle layer. They
 * cover the sign-in answer and its retry, silent sign-in, channel config from the manifest, the
 * update dialog, payment, exit, lifecycle forwarding and result filtering. Each test begins with
 * TestState.reset. The SDK classes used under test record what was asked of them, such as
 * Guda.requested, MobclickAgent.calls and BuoyClient.isShown, which the tests check. The shared
 * onCallBack appends each MiddleOnCallBack call to calls as text.
 */
package com.alsatra.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.support.sdk.Guda;
import com.game.vivo.MainActivity;
import com.game.vivo.TestState;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.umeng.analytics.MobclickAgent;

import a.b.c.MiddleApplication;
import a.b.c.MiddleOnCallBack;
import a.b.c.MiddlePayCallBack;
import a.b.c.middleClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /**
     * Some tests edit this application's package meta-data or preferences before start() so that
     * init reads them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean isExit) {
            calls.add("ExitGame " + isExit);
        }

        @Override
        public void FiveOnSet(String name, boolean isDone) {
            calls.add(name + " " + isDone);
        }
    };

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    /**
     * setup runs create through resume, so the middle layer's init runs and the sign-in screen is
     * requested.
     */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs what falls due, which is how delayed posts are
        // made to run.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the app, then hands MainActivity the sign-in screen's answer. */
    private static ShadowActivity answerSignIn(Intent answer) {
        ShadowActivity activity = shadowOf(start().get());
        // The first activity started for result is the sign-in screen that init asked for.
        Intent signIn = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(signIn, Activity.RESULT_OK, answer);
        return activity;
    }

    private static Intent signInResult(String json) {
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }

    @Test
    public void signInScreenAnswering0AsksForTheSplash() {
        // Status 0 leads straight to one ad request, of the splash type.
        answerSignIn(signInResult("{\"statusCode\":0}"));
        assertEquals(Arrays.asList(OtherAd.SPLASH_AD_TYPE), Guda.requested);
    }

    @Test
    public void signInScreenAnsweringAFailureOffersARetryThatAsksAgain() {
        ShadowActivity activity = answerSignIn(signInResult("{\"statusCode\":2012}"));
        // Status 2012 brings up a retry dialog instead of an ad request.
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // 3000 is the sign-in request code, so the retry button starts sign-in again.
        assertEquals(3000, activity.getNextStartedActivityForResult().requestCode);
        assertTrue(Guda.requested.isEmpty());
    }

    @Test
    public void signInAnswersWithoutAReadableResultDoNothing() {
        // A null answer, an intent without the result extra and unparseable JSON each give no new
        // activity, no dialog and no ad request.
        for (Intent answer : Arrays.asList(null, new Intent(), signInResult("not json"))) {
            ShadowActivity activity = answerSignIn(answer);
            assertNull(activity.getNextStartedActivityForResult());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Guda.requested.isEmpty());
    }

    @Test
    public void silentSignInAsksForTheSplash4sLater() {
        // With an account already signed in, no sign-in screen starts and the splash is asked for
        // later.
        AccountAuthManager.setSignedInAccount(new AuthAccount("player"));
        ShadowActivity activity = shadowOf(start().get());
        assertNull(activity.getNextStartedActivityForResult());
        idle(3000);
        // Nothing at 3000 ms but the request at 4000 ms, so the delay is over 3 s and at most 4 s.
        assertTrue(Guda.requested.isEmpty());
        idle(1000);
        assertEquals(Arrays.asList(OtherAd.SPLASH_AD_TYPE), Guda.requested);
    }

    @Test
    public void channelConfigComesFromTheManifestMetaData() {
        start();
        // These are read from the test manifest's meta-data as text; PAY_ORI is 2 while ishengshu
        // keeps its manifest value.
        assertEquals("0", SDK_HuaWei_pay.appId);
        assertEquals("0", SDK_HuaWei_pay.payId);
        assertEquals("company", SDK_HuaWei_pay.company);
        assertEquals("", SDK_HuaWei_pay.BUO_SECRET);
        assertEquals(2, SDK_HuaWei_pay.PAY_ORI);
    }

    @Test
    public void ishengshuOtherThan0GivesOrientation1AndAStoredPayRestoresItsName() {
        // Edits the installed package's meta-data in place so that the next start reads ishengshu
        // as "1".
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("ishengshu", "1");
        // With "gold,res1" stored, start restores the part before the comma, "gold", as payName.
        app.getSharedPreferences("huaweisdk", Context.MODE_PRIVATE).edit().putString("huaweipay", "gold,res1").commit();
        start();
        assertEquals(1, SDK_HuaWei_pay.PAY_ORI);
        assertEquals("gold", SDK_HuaWei_pay.payName);
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersionInTheStore() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After reset the store reports version 0 and no dialog shows; reporting 201 makes the
        // next start show it.
        AppUpdateClient.putStoreVersion(201);
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void payKeepsTheRequestAndRunsHuaweipay() {
        start();
        final List<Boolean> payResults = new ArrayList<>();
        middleClass.getInstance().Pay("gold", "6.00", new MiddlePayCallBack() {
            @Override
            public void PayResult(boolean isSuccess) {
                payResults.add(isSuccess);
            }
        });
        // Pay keeps the goods name and price, sets isPay to 1 and logs the pay id, but gives no
        // result because nothing answers the payment screen here.
        assertEquals("gold", SDK_HuaWei_pay.goodsNames);
        assertEquals("6.00", SDK_HuaWei_pay.price);
        assertEquals(1, SDK_HuaWei_pay.isPay);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("jill");
        assertEquals("to after payId=0", logs.get(logs.size() - 1).msg);
        assertTrue(payResults.isEmpty());
    }

    @Test
    public void exitAnswersTrueAndBackFinishesTheGame() {
        MainActivity activity = start().get();
        // otherExit answers ExitGame(true) before returning.
        middleClass.getInstance().otherExit(onCallBack);
        assertEquals(Arrays.asList("ExitGame true"), calls);
        // Back takes the same path, and MainActivity's own callback then finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleShowsTheFloatWindowOpensTheSessionAndAnswersEachCall() {
        ActivityController<MainActivity> controller = start();
        // Resume shows the floating buoy window and pause hides it, while UMeng sees exactly one
        // onResume and one onPause.
        assertTrue(BuoyClient.isShown());
        controller.pause();
        assertFalse(BuoyClient.isShown());
        assertEquals(Arrays.asList("onResume", "onPause"), MobclickAgent.calls);

        middleClass middle = middleClass.getInstance();
        // Each direct call answers FiveOnSet with its step name and true, in call order.
        middle.onStart(onCallBack);
        middle.onStop(onCallBack);
        middle.onDestroy(onCallBack);
        middle.onResume(controller.get(), onCallBack);
        middle.onPause(controller.get(), onCallBack);
        assertEquals(Arrays.asList("onStart true", "onStop true", "onDestroy true", "onResume true", "onPause true"),
                calls);
    }

    @Test
    public void probeResultStopsAtTheMarkAndOtherResultsReachTheSignInHandler() {
        start();
        // Drops the logs from start() so that only these two calls count.
        ShadowLog.clear();
        // Result code 122 stops in the middle layer and logs nothing under jacob; RESULT_OK (-1)
        // reaches the handler, which logs both codes.
        middleClass.getInstance().onActivityResult(7, 122, null);
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("jacob"));
        middleClass.getInstance().onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals("requestCode=7,resultCode=-1", ShadowLog.getLogsForTag("jacob").get(0).msg);
    }

    /** A game activity that does not override onActivityResult. */
    public static class PlainActivity extends Activity {
    }

    @Test(expected = RuntimeException.class)
    public void initThrowsForAnActivityThatDoesNotOverrideOnActivityResult() {
        Activity plain = Robolectric.buildActivity(PlainActivity.class).setup().get();
        // init throws a RuntimeException for an activity class that keeps Activity's own
        // onActivityResult.
        middleClass.getInstance().init(plain, plain, false, true);
    }

    @Test
    public void processNameIsThisApp() {
        // For the test application the process name equals the package name.
        assertEquals(app.getPackageName(), MiddleApplication.getProcessName(app));
    }
}
