package com.cydedor.roomdisplay.common.preferences;

/**
 * These are the storage keys. Renaming one orphans values already saved under the old string.
 */
public interface PreferenceKeys {

    String CURRENT_ROOM = "CURRENT_ROOM";
    String CURRENT_PLATFORM_ID = "CURRENT_PLATFORM_ID";
    String NAME = "NAME";
    String AUTH_TOKEN = "AUTH_TOKEN";
    String REFRESH_TOKEN = "REFRESH_TOKEN";
    String PN_TOKEN = "PN_TOKEN";
    String GENERATED_CODE = "GENERATED_CODE";
    String PLATFORMS = "PLATFORMS";
    /**
     * The platform server's address, ending in a slash; unset, the app uses its default host.
     */
    String SERVER_ADDRESS = "SERVER_ADDRESS";
}
