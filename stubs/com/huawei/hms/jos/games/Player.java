package com.huawei.hms.jos.games;

/** Stand-in for Huawei game services' player: the signed-in account's name. */
public class Player {
    public final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }
}
