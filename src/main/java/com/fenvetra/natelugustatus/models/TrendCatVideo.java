package com.fenvetra.natelugustatus.models;

/**
 * The most liked videos of one category. Only named by its MovieService call, which no screen
 * makes.
 */
public class TrendCatVideo {
}
