/*
 * Ad outcomes; OtherAd treats ERROR, SHIELD and TIMEOUTAD as failures.
 */
package com.gu.mobilead;

public enum GudaAdResult {
    OPEN, CLICK, CLOSE, REWARD, ERROR, SHIELD, TIMEOUTAD
}
