package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Provides functionality to activate Roger products.
 * 
 */
public abstract class RogerServiceObserver {
    /** Is called every time the roger license or roger status are changed. */
    public abstract void onStateChanged(ArrayList<RogerLicense> licenses, ArrayList<RogerLicense> pendingLicenses, RogerStatus leftStatus, RogerStatus rightStatus);
}
