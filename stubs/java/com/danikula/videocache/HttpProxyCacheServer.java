// Stand-in for the video cache's local proxy server: nothing is cached, the proxy URL of a video
// is the original URL, which plays and downloads as is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        // Returns the input, not a localhost proxy URL.
        return url;
    }
}
