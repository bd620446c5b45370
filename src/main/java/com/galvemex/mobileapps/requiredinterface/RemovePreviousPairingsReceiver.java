/*
 * Callback receiving one boolean result of removing previous pairings.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class RemovePreviousPairingsReceiver {
    public abstract void receive(boolean result);
}
