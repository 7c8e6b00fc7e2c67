/*
 * Hands the game a payment's outcome as one success flag.
 */
package a.b.c;

public interface MiddlePayCallBack {
    void PayResult(boolean isSuccess);
}
