package com.huawei.hms.support.account.result;

/** Stand-in for a signed-in Huawei account. */
public class AuthAccount {
    public final String displayName;

    public AuthAccount(String displayName) {
        this.displayName = displayName;
    }
}
