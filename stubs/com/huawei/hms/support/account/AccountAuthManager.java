package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for Huawei account sign-in: holds the account that a test has signed in, none at
 * first.
 */
public class AccountAuthManager {
    public static final int SIGN_IN_REQUIRED = 2001;

    private static AuthAccount signedIn;

    public static void setSignedInAccount(AuthAccount account) {
        signedIn = account;
    }

    public static AuthAccount getSignedInAccount() {
        return signedIn;
    }

    public static ApiException notSignedIn() {
        return new ApiException(SIGN_IN_REQUIRED, "no account is signed in");
    }

    /**
     * Ignores the activity and parameters, which the real service uses for sign-in.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }
}
