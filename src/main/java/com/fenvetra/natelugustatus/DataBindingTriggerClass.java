/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvetra.natelugustatus;

public class DataBindingTriggerClass {
}
