/*
 * Receives each ad result with a message; one ad may send several.
 */
package com.gu.mobilead;

public interface GudaAdCallback {
    void result(GudaAdResult result, String msg);
}
