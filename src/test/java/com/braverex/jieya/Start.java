package com.braverex.jieya;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: plays the host's part. Run with `mvn -B test -Dtest=Start`; it prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        ShadowLog.stream = System.out;
        HwAds.INVENTORY.put(App.CustomSplashAdId, new NativeAd("开屏原生广告", "", "立即查看"));
        HwAds.INVENTORY.put(App.NativeAd2, new NativeAd("原生广告条", "备用广告位", null));
        // The window gets focus once shown, as on a device.
        HwInitActivity splash = Robolectric.buildActivity(HwInitActivity.class).setup().windowFocusChanged(true).get();
        Thread.sleep(1000); // lets the remote config arrive
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(CusActivity.class, next).setup();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
