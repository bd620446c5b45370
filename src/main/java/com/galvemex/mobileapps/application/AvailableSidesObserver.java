/*
 * A single-method callback that receives a Sides value naming the available sides.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Observer of the sides the connection service has available.
 */
public abstract class AvailableSidesObserver {
    public abstract void onAvailableSidesChanged(Sides availableSides);
}
