/*
 * Robolectric tests of App start-up. Display qualifiers set the screen so that scaleFactory and
 * bSmallPhone can be checked. Start-up log lines are checked through the MyLog tag, and
 * SignInCenter is checked to return the account it was given.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.SignInCenter;
import com.huawei.hms.support.account.result.AuthAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Searches the captured log for the MyLog tag, which MyLog.info always writes under, for a
     * substring; StrategyTest reuses this helper.
     */
    static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("MyLog").stream().anyMatch(l -> l.msg.contains(msg));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startScalesToDisplayLogsVersionAndAsksConfig() {
        App app = App.instance();
        assertEquals(1.5f, app.scaleFactory, 0.001f);
        // A display 640 dp tall counts as small, while the 780 dp display in the next test does
        // not.
        assertTrue(app.bSmallPhone);
        assertTrue(logged("当前版本: 1.0.1"));
        assertTrue(logged("-----获取远程配置"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void tallDisplayIsNotSmall() {
        assertFalse(App.instance().bSmallPhone);
    }

    @Test
    public void signInCenterHoldsTheAccount() {
        AuthAccount account = new AuthAccount();
        SignInCenter.get().updateAuthAccount(account);
        assertSame(account, SignInCenter.get().getAuthAccount());
    }
}
