package com.gu.adcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.vivo.MainActivity;
import com.game.vivo.TestState;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final List<GudaAdResult> results = new ArrayList<>();
    private final GudaAdCallback callback = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult result, String msg) {
            results.add(result);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gatesAnswerErrorWithoutConfigAndShieldWithoutShieldKey() {
        GudaAd.showInsert(activity, callback);
        idle();
        GudaAd.showJson(activity, "{\"adType\":2,\"adId\":\"inter\"}", null, callback);
        GudaAd.showJson(activity, "not json", null, callback);
        assertEquals(Arrays.asList(GudaAdResult.ERROR, GudaAdResult.SHIELD, GudaAdResult.SHIELD), results);
    }
}
