/*
 * Robolectric tests of Strategy.reqDepenCfg against a local JDK HttpServer bound to the host, port
 * and path of the cfg_url resource. fetch serves a fixed body, starts the request and then polls.
 * Real sleeps give the fetch thread time, and idling the main looper runs the posted apply step.
 * One test checks that a good body changes ServerCfg and the banner; the other checks that a bad
 * body keeps the defaults.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StrategyTest {
    private HttpServer server;

    /** Serves body at the config URL setting, then asks for the config as the app does. */
    private void fetch(String body, BooleanSupplier done) throws Exception {
        URL url = new URL(App.instance().getString(R.string.cfg_url));
        // A backlog of 0 selects the system default; if the port from cfg_url is already taken,
        // create throws and the test errors.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        // Each request to the path gets status 200 and the body's UTF-8 bytes with a fixed
        // Content-Length.
        server.createContext(url.getPath(), exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Strategy.reqDepenCfg();
        // Polls at most 100 times at 50 ms each, about 5 s, and stops early once done holds. It
        // does not fail on timeout and leaves that to the caller's asserts.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        // Stopping the server frees the fixed port for the next test's server, and clearing
        // INVENTORY drops any ads this test stocked.
        server.stop(0);
        HwAds.INVENTORY.clear();
    }

    @Test
    public void configIsAppliedAndTheBannerFollowsIt() throws Exception {
        ServerCfg cfg = App.instance().serverCfg;
        // normalHeight is absent, so apply keeps its current value; the wait ends once
        // bannerRefreshTime reads 5.
        fetch("{\"bannerRefreshTime\":5,\"bannerRefreshMin\":7,\"bannerRefreshMax\":9,\"crazyAd\":true,\"crazyHeight\":10}",
                () -> cfg.getBannerRefreshTime() == 5);
        assertEquals(7, cfg.getBannerRefreshMin());
        assertEquals(9, cfg.getBannerRefreshMax());
        HwAds.INVENTORY.put(App.NativeAd1, new NativeAd("第一", "", null));
        CusActivity activity = BannerTest.startMainScreen();
        ViewGroup.MarginLayoutParams close = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.re2).getLayoutParams();
        // With crazyAd true, the close button's top margin is expected to be crazyHeight, 10 dp,
        // converted by dp2px.
        assertEquals(AndroidUtils.dp2px(10), close.topMargin);
        // Five simulated seconds reach the fetched limit of 5. The test expects two refresh lines
        // and a new limit drawn from [7, 9), so 7 or 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, BannerTest.refreshes());
        assertTrue(cfg.getBannerRefreshTime() >= 7 && cfg.getBannerRefreshTime() < 9);
    }

    @Test
    public void badBodyKeepsTheDefaults() throws Exception {
        // An HTML body fails JSON parsing, and the wait ends when the logged exception name
        // appears.
        fetch("<html>", () -> AppTest.logged("JSONException"));
        assertTrue(AppTest.logged("JSONException"));
        ServerCfg cfg = App.instance().serverCfg;
        assertEquals(30, cfg.getBannerRefreshTime());
        assertEquals(60, cfg.getBannerRefreshMax());
    }
}
