package com.fenvetra.natelugustatus.models;

import java.util.List;

/**
 * The newest posts of every type, for a home screen.
 */
public class HomeStatus {
    private List<StatusReadNew> results;

    public List<StatusReadNew> getResults() {
        return results;
    }
}
