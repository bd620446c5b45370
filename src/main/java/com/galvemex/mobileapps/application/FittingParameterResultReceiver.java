/*
 * One-method callback that takes a CommunicationError as the outcome it is handed.
 */
package com.galvemex.mobileapps.application;

public abstract class FittingParameterResultReceiver {

    public abstract void receive(CommunicationError communicationError);
}
