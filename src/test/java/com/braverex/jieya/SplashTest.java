/*
 * Robolectric tests of the splash flow in HwInitActivity. Each test stocks the HwAds stub's
 * INVENTORY with a system splash ad, a custom native splash ad or nothing. It then runs the
 * activity with window focus, advances the main looper, and checks that CusActivity starts exactly
 * once and that the splash finishes. The controller is kept in a field so the assertion helper can
 * check isFinishing.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ActivityController<HwInitActivity> controller;

    @Before
    public void clearInventory() {
        HwAds.INVENTORY.clear();
    }

    private ShadowActivity start(long idleSeconds) {
        // The splash gets window focus, as a device gives it once the window shows, before the
        // looper is advanced.
        controller = Robolectric.buildActivity(HwInitActivity.class).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(idleSeconds));
        return shadowOf(controller.get());
    }

    private void assertMainScreenStartedOnce(ShadowActivity splash) {
        Intent next = splash.getNextStartedActivity();
        assertEquals(CusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // Twenty more seconds must start nothing else, so a late timeout or ad callback cannot
        // open a second main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(splash.getNextStartedActivity());
    }

    @Test
    public void splashFailsNativeAdShowsAndSkipLeadsOn() {
        // Only the custom splash id is stocked, so the system splash fails and the native fallback
        // fills in the title and the call to action.
        HwAds.INVENTORY.put(App.CustomSplashAdId, new NativeAd("标题", "", "去看看"));
        ShadowActivity splash = start(1);
        HwInitActivity activity = controller.get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_recommand)).getText().toString());
        TextView cta = activity.findViewById(R.id.click_bn);
        assertEquals("去看看", cta.getText().toString());
        assertNull(splash.getNextStartedActivity());
        activity.findViewById(R.id.sp_skip).performClick();
        assertMainScreenStartedOnce(splash);
    }

    @Test
    public void nativeAdWithoutCallToActionTimesOutAfterFiveSeconds() {
        // With no call to action the button stays INVISIBLE. Nothing has started at 4 s, but 2
        // more seconds pass the five-second timeout.
        HwAds.INVENTORY.put(App.CustomSplashAdId, new NativeAd("标题", "", null));
        ShadowActivity splash = start(4);
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.click_bn).getVisibility());
        assertNull(splash.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertMainScreenStartedOnce(splash);
    }

    @Test
    public void splashAdDismissedLeadsOn() {
        // The system splash ad loads, and by 4 s the test expects it dismissed and the main screen
        // started.
        HwAds.INVENTORY.put(App.SplashAdId, new NativeAd("开屏", "", null));
        assertMainScreenStartedOnce(start(4));
    }

    @Test
    public void bothAdsFailLeadsOn() {
        // With an empty inventory both loads fail, and the main screen starts without any idle
        // time.
        assertMainScreenStartedOnce(start(0));
    }

    @Test
    public void comingBackToTheSplashLeadsOn() {
        HwAds.INVENTORY.put(App.SplashAdId, new NativeAd("开屏", "", null));
        ShadowActivity splash = start(1);
        // Leaving the splash must not lead on by itself, even after 20 s; coming back through
        // restart does.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(splash.getNextStartedActivity());
        controller.restart();
        assertMainScreenStartedOnce(splash);
    }
}
