package com.fenvetra.natelugustatus.models;

/**
 * The newest posts of every type, for a home screen. Only named by its MovieService call, which
 * no screen makes.
 */
public class HomeStatus {
}
