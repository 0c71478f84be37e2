/*
 * Holds the AppConfig list; with no constructor or setter, only reflection can fill appConfigList,
 * so the field name must stay.
 */
package com.fenvetra.natelugustatus.models;

import com.fenvetra.natelugustatus.pojo.AppConfig;

import java.util.List;

public class AllAppConfig {
    private List<AppConfig> appConfigList;

    public List<AppConfig> getAppConfigList() {
        return appConfigList;
    }
}
