/*
 * Holds one binding resource id, _all, with the value 0.
 */
package com.fenvetra.natelugustatus;

public class BR {
    public static final int _all = 0;
}
