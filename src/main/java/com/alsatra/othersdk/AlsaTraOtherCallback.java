/*
 * Channel payment outcome: success, failure with a message, or cancellation.
 */
package com.alsatra.othersdk;

public interface AlsaTraOtherCallback {
    void paySusses();

    void payFaild(String msg);

    void payCancal();
}
