/*
 * States that discovery can be in; discoveryStateChanged passes an old and a new one.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public enum DiscoveryStateBridge {
    UNDEFINED,
    IDLE,
    RUNNING;
}
