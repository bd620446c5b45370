/*
 * A single callback whose two flags, left then right, are primitives, so neither can be null.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of AdvancedControlAvailabilityService: whether advanced control is available per side.
 */
public abstract class AdvancedControlAvailabilityServiceObserver {
    public abstract void onStateChanged(boolean leftIsAvailable, boolean rightIsAvailable);
}
