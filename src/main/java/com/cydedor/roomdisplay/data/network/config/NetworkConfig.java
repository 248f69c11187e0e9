package com.cydedor.roomdisplay.data.network.config;

/**
 * Where and how the app reaches its platform.
 */
public interface NetworkConfig {

    /**
     * The server's address, ending in a slash; every Retrofit service and the hub build on it.
     */
    String getBaseUrl();

    /**
     * A count of seconds. The shown implementation returns a fixed 30.
     */
    int getTimeoutSeconds();
}
