package com.game.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.gu.mobileada.GudaAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, which stands in for Android here (see the README):
 * mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout
 * It launches MainActivity as a launcher would, lets a minute of the game pass, then presses Back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final String TAG = "StartApp";

    @Test
    public void start() {
        Log.i(TAG, "application " + RuntimeEnvironment.getApplication().getClass().getName()
                + " created, ad layer initialised: " + (GudaAd.GuContext != null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.IntentForResult signIn = shadowOf(controller.get()).getNextStartedActivityForResult();
        Log.i(TAG, "started " + signIn.intent.getAction() + " for result, requestCode=" + signIn.requestCode);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        controller.get().onBackPressed();
        Log.i(TAG, "Back pressed, finishing: " + controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
