/*
 * Callback that receives only the current identifier hash string, with no previous value.
 */
package com.galvemex.mobileapps.application;

public abstract class FittingIdentifierHashServiceObserver {

    public abstract void onStateChanged(String identifierHash);
}
