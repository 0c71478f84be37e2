/*
 * Filled only by reflection; results stays null when the data has none.
 */
package com.fenvetra.natelugustatus.models;

import java.util.List;

/**
 * The most liked posts of one category and type.
 */
public class TrendCatStatus {
    private List<StatusReadNew> results;

    public List<StatusReadNew> getResults() {
        return results;
    }
}
