/*
 * Each call to data() starts a new thread that fetches the page with Jsoup and gathers links. The
 * result is then posted to the main looper taken in the constructor, where the GetData callback
 * runs. Failures are only logged, so the callback runs once per call even when nothing was found.
 */
package com.fenvetra.natelugustatus.downloader.utils.insta;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Fetches a page off the main thread and collects the media links of its og:video,
 * og:video:secure_url and og:image meta tags, in that order and without duplicates.
 */
public class FindData {
    private static final String[] PROPERTIES = {"og:video", "og:video:secure_url", "og:image"};
    private final Handler handler;
    private final GetData getData;

    public FindData(Context context, GetData getData) {
        // Because results are posted through the main looper, callers may touch views in the
        // callback whatever thread calls data().
        this.handler = new Handler(context.getMainLooper());
        this.getData = getData;
    }

    public void data(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LinkedHashSet<String> links = new LinkedHashSet<>();
                String html = null;
                try {
                    // Uses a twenty-second timeout, and a fixed mobile browser user agent is sent
                    // with the request.
                    Document document = Jsoup.connect(url)
                            .userAgent("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0 Mobile Safari/537.36")
                            .timeout(20000)
                            .get();
                    html = document.html();
                    for (String property : PROPERTIES) {
                        for (Element meta : document.select("meta[property=" + property + "]")) {
                            // absUrl resolves a relative content value against the page URL and
                            // yields an empty string when it cannot, which the check below skips.
                            String link = meta.absUrl("content");
                            if (!link.isEmpty()) {
                                links.add(link);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure stops the collection, but the links gathered so far are still
                    // reported.
                    Log.e("FindData", "" + e.getMessage());
                }
                final ArrayList<String> linkList = new ArrayList<>(links);
                final String page = html;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getData.data(linkList, page, !linkList.isEmpty());
                    }
                });
            }
        }).start();
    }
}
