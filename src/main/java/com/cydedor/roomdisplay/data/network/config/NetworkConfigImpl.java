package com.cydedor.roomdisplay.data.network.config;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;

/**
 * Reads the server address from the preferences on every call, so a stored address applies to
 * whatever is built after it.
 */
public class NetworkConfigImpl implements NetworkConfig {

    /**
     * Used only when no address is stored. It ends in a slash, as getBaseUrl requires.
     */
    static final String DEFAULT_BASE_URL = "https://devices.example/";

    private final PreferenceHandler preferenceHandler;

    public NetworkConfigImpl(PreferenceHandler preferenceHandler) {
        this.preferenceHandler = preferenceHandler;
    }

    @Override
    public String getBaseUrl() {
        return preferenceHandler.remindString(PreferenceKeys.SERVER_ADDRESS, DEFAULT_BASE_URL);
    }

    @Override
    public int getTimeoutSeconds() {
        // Fixed, not read from the preferences like the address.
        return 30;
    }
}
