/*
 * VideoFragmentNew implements this as a lambda, and that lambda reads only status and the first
 * link.
 */
package com.fenvetra.natelugustatus.downloader.utils.insta;

import java.util.ArrayList;

/**
 * Answer of FindData, on the main thread: the media links found, the page's HTML (null when it
 * could not be fetched) and false on failure.
 */
public interface GetData {
    void data(ArrayList<String> linkList, String html, boolean status);
}
