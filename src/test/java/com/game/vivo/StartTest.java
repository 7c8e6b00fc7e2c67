/*
 * Checks a first launch. The application Robolectric creates is MiddleApplication, and the Guda ad
 * layer already holds it and its class loader before any activity exists. Setting up MainActivity
 * runs UMeng's init once, shows the floating buoy window and starts the sign-in screen for result
 * with request code 3000. TestState.reset runs first so that static state from earlier tests does
 * not carry over.
 */
package com.game.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.gu.mobileada.GudaAd;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.umeng.commonsdk.UMConfigure;

import a.b.c.MiddleApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void launchInitialisesTheLayersAndAsksForSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiddleApplication);
        // The ad layer keeps the first application of the process.
        assertTrue(GudaAd.GuContext instanceof MiddleApplication);
        assertSame(app.getClassLoader(), GudaAd.mClassLoader);

        // setup takes the activity through create and resume, where the middle layer's init runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, UMConfigure.inits.size());
        assertTrue(BuoyClient.isShown());
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountAuthService.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(3000, signIn.requestCode);
    }
}
