/*
 * Filled only by reflection, so the underscored names must stay; missing counts read as 0, and
 * missing results read as null.
 */
package com.fenvetra.natelugustatus.models;

import java.util.List;

/**
 * One page of a feed: its posts, the number of pages and the number of posts of the whole feed.
 */
public class AllMainStatus {
    private List<StatusReadNew> results;
    private int total_pages;
    private int total_posts;

    public List<StatusReadNew> getResults() {
        return results;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotal_posts() {
        return total_posts;
    }
}
