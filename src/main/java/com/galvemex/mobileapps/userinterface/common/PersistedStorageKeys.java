package com.galvemex.mobileapps.userinterface.common;

/**
 * Constants to identify stored items that persist across application sessions.
 */
public final class PersistedStorageKeys {

    /**
     * All members are static constants, so the private constructor is the only one and no instance
     * can ever be created.
     */
    private PersistedStorageKeys() {
        // Prevent initialization
    }

    /**
     * Key for whether the user has confirmed they have read the safety info.
     */
    public static final String ConfirmSafetyInfoIsReadKey = "confirmSafetyInfoIsRead";

    /**
     * Key for the app version code for which the case for updated safety info has been detected.
     */
    public static final String VersionCodeForSafetyInfoUpdatedCaseKey = "versionCodeForSafetyInfoUpdatedCase";

    /**
     * Key for whether the touch sounds warning should not be shown again.
     */
    public static final String DoNotShowTouchSoundsWarningAgainKey = "doNotShowTouchSoundsWarningAgain";
}
