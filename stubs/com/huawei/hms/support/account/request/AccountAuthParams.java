package com.huawei.hms.support.account.request;

/** Stand-in for Huawei account sign-in parameters; the stand-in sign-in reads none of them. */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
