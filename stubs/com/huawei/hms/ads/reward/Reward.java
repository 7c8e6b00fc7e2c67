package com.huawei.hms.ads.reward;

/** Stand-in for the Huawei ads SDK's reward, earned by watching a rewarded video to its end. */
public class Reward {
}
