/*
 * Declares a final class with no members, fields or methods.
 */
package com.fenvetra.natelugustatus;

public final class EmptyHolder {

}
