/*
 * Phases of a connection; ConnectingHiControl maps every value except Unknown to a spinner status.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

public enum ConnectionState {
    None, Unknown, Connecting, ConnectionFailed, ConnectionSuccessful
}
