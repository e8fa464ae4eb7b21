/*
 * Robolectric tests of the main screen's banner logic, driven through CusActivity and
 * MyRefreshBannerAd2. The HwAds stub's INVENTORY decides which ad ids load. Each test clears it
 * first because it is a static map shared across tests. Time moves by idling the main looper,
 * which runs the stub's posted load answers and the activity's one-second ticker. Refreshes are
 * counted from MyLog lines.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ads.v2.MyBannerAd2;
import com.ads.v2.MyRefreshBannerAd2;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Before
    public void clearInventory() {
        HwAds.INVENTORY.clear();
    }

    static CusActivity startMainScreen() {
        CusActivity activity = Robolectric.buildActivity(CusActivity.class).setup().get();
        // Idling runs the load answers that HwAds posted to the main looper, so the ad views are
        // filled in before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static long refreshes() {
        return ShadowLog.getLogsForTag("MyLog").stream().filter(l -> l.msg.startsWith("MyRefreshBannerAd refresh")).count();
    }

    @Test
    public void mainScreenFallsBackToSecondNativeIdAndReportsClicks() {
        // Only NativeAd2 is stocked, so the load for NativeAd1 fails and the banner has to fall
        // back to the second id.
        HwAds.INVENTORY.put(App.NativeAd2, new NativeAd("第二", "描述", null));
        CusActivity activity = startMainScreen();
        assertSame(activity, CusActivity.getGActivity());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(l -> l.msg.startsWith("init ")));
        View nativeView = activity.findViewById(R.id.native_ad_container);
        assertTrue(nativeView.isShown());
        assertEquals("第二", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("描述", ((TextView) activity.findViewById(R.id.desc_tv)).getText().toString());
        TextView cta = activity.findViewById(R.id.click_bn);
        assertEquals("点击查看", cta.getText().toString());
        assertFalse(App.instance().adClicked);
        cta.performClick();
        assertTrue(App.instance().adClicked);
        activity.findViewById(R.id.close_iv).performClick();
        // The close button hides the native container as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, nativeView.getVisibility());
        // After 40 simulated seconds of ticks the test expects two refresh lines and the native
        // container visible again, so closing the banner does not stop its refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(2, refreshes());
        assertTrue(nativeView.isShown());
    }

    @Test
    public void bothNativeIdsFailSoSystemBannerShowsAtBottom() {
        // Only the system banner id is stocked, so both native loads fail and the fallback is a
        // BannerView added as the last child of the content view.
        HwAds.INVENTORY.put(App.BannerAdId, new NativeAd("横幅", "", null));
        CusActivity activity = startMainScreen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerView banner = (BannerView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(banner.isShown());
        assertEquals("横幅", banner.getText().toString());
        assertFalse(activity.findViewById(R.id.native_ad_container).isShown());
        banner.performClick();
        assertTrue(App.instance().adClicked);
        int children = content.getChildCount();
        // The child count must not change across 40 s of refreshes, so refreshing the fallback
        // does not pile up extra views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(children, content.getChildCount());
        banner = (BannerView) content.getChildAt(children - 1);
        assertTrue(banner.isShown());
        // Stocking NativeAd1 partway through lets a later refresh load a native ad; the test
        // expects the native container to return and the system banner to hide.
        HwAds.INVENTORY.put(App.NativeAd1, new NativeAd("原生", "", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.findViewById(R.id.native_ad_container).isShown());
        assertFalse(banner.isShown());
    }

    @Test
    public void bannersHiddenWhileLoadingStayHidden() {
        HwAds.INVENTORY.put(App.NativeAd1, new NativeAd("原生", "", null));
        HwAds.INVENTORY.put(App.BannerAdId, new NativeAd("横幅", "", null));
        CusActivity activity = startMainScreen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // These banners are hidden before idle runs, so their load answers, whether success or
        // failure, arrive while they are already hidden.
        MyRefreshBannerAd2 nativeBanner = new MyRefreshBannerAd2(App.NativeAd1, App.NativeAd2);
        nativeBanner.show();
        nativeBanner.hide();
        MyRefreshBannerAd2 failingBanner = new MyRefreshBannerAd2("无广告1", "无广告2");
        failingBanner.show();
        failingBanner.hide();
        int children = content.getChildCount();
        // The test expects delivering those answers to add no child and to leave the child before
        // last hidden, so a late load must not reveal a hidden banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
        assertFalse(content.getChildAt(children - 2).isShown());
        MyBannerAd2 systemBanner = new MyBannerAd2();
        systemBanner.show();
        shadowOf(Looper.getMainLooper()).idle();
        systemBanner.hide();
        // A system banner that is hidden after loading must stay hidden through 61 simulated
        // seconds of ticks and reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(content.getChildAt(children).isShown());
    }

    @Test
    public void visibleTicksReloadWithNewLimitHiddenOnesDoNot() {
        startMainScreen();
        MyRefreshBannerAd2 banner = new MyRefreshBannerAd2(App.NativeAd1, App.NativeAd2);
        banner.show();
        banner.hide();
        // Ticks that come while the banner is hidden must not count towards the refresh limit.
        for (int i = 0; i < 40; i++) {
            banner.tick();
        }
        banner.show();
        // Once the banner is shown again, 29 visible ticks give no reload and the 30th does, which
        // matches ServerCfg's default bannerRefreshTime of 30.
        for (int i = 0; i < 29; i++) {
            banner.tick();
        }
        assertEquals(2, refreshes());
        banner.tick();
        assertEquals(3, refreshes());
        // A reload draws a new limit in [bannerRefreshMin, bannerRefreshMax), here the defaults,
        // so it lies from 30 to 59.
        int limit = App.instance().serverCfg.getBannerRefreshTime();
        assertTrue(limit >= 30 && limit < 60);
    }
}
