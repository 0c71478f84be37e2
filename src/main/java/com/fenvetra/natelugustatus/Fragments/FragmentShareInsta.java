package com.fenvetra.natelugustatus.Fragments;

/**
 * The share sheet for media found on an Instagram page: only argument "share" is given, so the
 * file is named by the time of the download.
 */
public class FragmentShareInsta extends FragmentShareBottomSheet {
}
