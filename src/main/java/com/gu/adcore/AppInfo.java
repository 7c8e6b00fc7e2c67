package com.gu.adcore;

/**
 * The app an ad belongs to, as the click record and the reports name it.
 */
public final class AppInfo {
    public String id;
    public String code;
}
