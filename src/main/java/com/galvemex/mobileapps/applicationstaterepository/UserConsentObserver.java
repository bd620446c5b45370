/*
 * Callback that receives the new opt-out state.
 */
package com.galvemex.mobileapps.applicationstaterepository;

public abstract class UserConsentObserver {
    public abstract void onOptOutEnabledChanged(boolean enable);
}
