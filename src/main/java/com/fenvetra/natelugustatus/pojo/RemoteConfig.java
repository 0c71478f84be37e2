/*
 * Immutable once built: the constructor sets all three values and the getters return them
 * unchanged, with no check on the link's trailing slash or the key.
 */
package com.fenvetra.natelugustatus.pojo;

/**
 * Where the app finds its API: whether the server is on, its base link (ending in "/") and the
 * key sent with requests.
 */
public class RemoteConfig {
    private boolean server_status;
    private String server_link;
    private String api_key;

    public RemoteConfig(boolean server_status, String server_link, String api_key) {
        this.server_status = server_status;
        this.server_link = server_link;
        this.api_key = api_key;
    }

    public boolean isServer_status() {
        return server_status;
    }

    public String getServer_link() {
        return server_link;
    }

    public String getApi_key() {
        return api_key;
    }
}
