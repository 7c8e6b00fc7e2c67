package com.gu.adcore;

/**
 * The hidden strings are kept as they stand: decode hands back its argument unchanged, and the
 * resources that the code looks up carry those hidden names.
 */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
