/*
 * Declares a single no-argument callback, getCategory, for implementers to supply.
 */
package com.fenvetra.natelugustatus.utils;

public interface CategoryCallback {
    void getCategory();
}
