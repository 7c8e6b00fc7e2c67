/*
 * Two no-argument callbacks, ADreward and ADerror, that an implementer supplies.
 */
package com.alsatra.othersdk;

public interface VideoADCallBack {
    void ADreward();

    void ADerror();
}
