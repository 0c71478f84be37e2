/*
 * Read-only and filled only by reflection; a missing id reads as 0, and a missing name or logo
 * reads as null.
 */
package com.fenvetra.natelugustatus.models;

/**
 * A category: its id, its name and a short logo text (an emoji) shown beside its posts.
 */
public class Category {
    private int id;
    private String name;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
