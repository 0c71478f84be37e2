package com.fenvetra.natelugustatus.models;

import java.util.List;

/**
 * The most liked videos of one category.
 */
public class TrendCatVideo {
    private List<StatusReadNew> results;

    public List<StatusReadNew> getResults() {
        return results;
    }
}
