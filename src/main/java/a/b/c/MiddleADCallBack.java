/*
 * Tells the game whether a video ad earned its reward.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean isReward);
}
