/*
 * Declares one callback, retryPageLoad, for implementers to supply.
 */
package com.fenvetra.natelugustatus.utils;

public interface PaginationAdapterCallback {
    void retryPageLoad();
}
