/*
 * Neither class has setters or constructors, so reflection fills every field and the field names
 * must match the data's keys; a missing key leaves null.
 */
package com.fenvetra.natelugustatus.models;

import java.util.List;

/**
 * The Instagram profiles offered in the app: each has a display name, the profile page's URL
 * (what InstaWeb opens as "instaprofile") and a picture URL.
 */
public class AllInsta {
    private List<Profile> insta;

    public List<Profile> getInsta() {
        return insta;
    }

    /**
     * Static, so entries can exist without an enclosing AllInsta.
     */
    public static class Profile {
        private String name;
        private String profile;
        private String image;

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getImage() {
            return image;
        }
    }
}
