/*
 * Holds one signed-in AuthAccount in a static field behind a shared singleton, so every caller
 * reads back whatever updateAuthAccount last stored.
 */
package com;

import com.huawei.hms.support.account.result.AuthAccount;

public class SignInCenter {
    private static SignInCenter INS = new SignInCenter();

    public static SignInCenter get() {
        return INS;
    }

    private static AuthAccount currentAuthAccount;

    public void updateAuthAccount(AuthAccount authAccount) {
        SignInCenter.currentAuthAccount = authAccount;
    }

    public AuthAccount getAuthAccount() {
        return SignInCenter.currentAuthAccount;
    }
}
