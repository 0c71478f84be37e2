package com.fenvetra.natelugustatus.pojo;

/**
 * A row of the catitem table. The screens only declare lists of it.
 */
public class CatItems {
}
