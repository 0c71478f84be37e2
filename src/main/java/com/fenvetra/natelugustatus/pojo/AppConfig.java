/*
 * Settings come either from the constructor or from reflection, and only getters follow, so an
 * instance never changes. Nothing is validated, so any string may be null.
 */
package com.fenvetra.natelugustatus.pojo;

/**
 * The app settings from appconfig.php: update flag, web image, the caption shown under posts,
 * the text added to shares, the update message, and the house ad's image and link.
 */
public class AppConfig {
    private int update;
    private String image;
    private String poststring;
    private String sharestring;
    private String updatestring;
    private String adimage;
    private String adurl;

    /**
     * Six of the seven parameters are Strings, so a caller that swaps two of them still compiles;
     * keep the argument order in step with the fields.
     */
    public AppConfig(int update, String image, String poststring, String sharestring, String updatestring, String adimage, String adurl) {
        this.update = update;
        this.image = image;
        this.poststring = poststring;
        this.sharestring = sharestring;
        this.updatestring = updatestring;
        this.adimage = adimage;
        this.adurl = adurl;
    }

    public int getUpdate() {
        return update;
    }

    public String getImage() {
        return image;
    }

    public String getPoststring() {
        return poststring;
    }

    public String getSharestring() {
        return sharestring;
    }

    public String getUpdatestring() {
        return updatestring;
    }

    public String getAdimage() {
        return adimage;
    }

    public String getAdurl() {
        return adurl;
    }
}
