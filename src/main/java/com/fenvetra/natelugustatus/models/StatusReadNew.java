/*
 * Fields have no setters, so posts from the server are filled by reflection and the field names
 * must match its keys.
 */
package com.fenvetra.natelugustatus.models;

/**
 * One post of a feed. type is 1 text, 2 image, 3 video or 4 an ad row that the app inserts itself.
 * status holds the text of a text post and the image URL of an image post; a video post has its
 * file URL in video and its preview image URL in vimage.
 */
public class StatusReadNew {
    private int id;
    private int cat;
    private int type;
    private String status;
    private String video;
    private String vimage;

    public StatusReadNew() {
    }

    /**
     * Makes a row with only its type set, as the app does for its own ad rows; every other field
     * stays 0 or null.
     */
    public StatusReadNew(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getCat() {
        return cat;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getVimage() {
        return vimage;
    }
}
