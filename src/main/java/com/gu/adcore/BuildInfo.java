/*
 * Build constants for a release build with no flavor and debugging off.
 */
package com.gu.adcore;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String applicationId = "com.example.vivo_4424_adsdk";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 329003;
    public static final String versionName = "2.12.0";
}
