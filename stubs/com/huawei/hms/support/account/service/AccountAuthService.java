package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

/** Stand-in for Huawei's account sign-in service. */
public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    /** Succeeds with the signed-in account, or fails when none is signed in. */
    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        return account == null ? Task.failed(AccountAuthManager.notSignedIn()) : Task.succeeded(account);
    }

    /** The sign-in screen, which answers with a HuaweiIdAuthResult in JSON. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
