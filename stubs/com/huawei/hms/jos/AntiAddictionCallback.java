package com.huawei.hms.jos;

/** Stand-in for Huawei game services' anti-addiction callback. */
public interface AntiAddictionCallback {
    void onExit();
}
