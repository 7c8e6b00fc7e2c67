/*
 * Token setters here record nothing, unlike Huawei's, which requests the tokens.
 */
package com.huawei.hms.support.account.request;

/** Stand-in for Huawei's builder of account sign-in parameters. */
public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    public AccountAuthParamsHelper setIdToken() {
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        return this;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
