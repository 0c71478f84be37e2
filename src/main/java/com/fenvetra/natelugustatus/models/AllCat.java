/*
 * Holds the Category list, set only by reflection; it stays null when the key is absent.
 */
package com.fenvetra.natelugustatus.models;

import java.util.List;

public class AllCat {
    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }
}
