package com.galvemex.mobileapps.communicationchanneldispatcher;

/**
 * Constants are listed in a fixed order, so code that stores or compares ordinal values depends on
 * it and new types belong at the end.
 */
public enum CommunicationChannelType {
    /*
     * Identifies an emulation channel type, i.e. a connection to the hearing
     * system emulation
     */
    EMULATION,
    /*
     * Identifies a target hardware channel type (Bluetooth Low Energy), i.e. a
     * connection to a real hearing system
     */
    HARDWARE,
    /*
     * Identifies a mobile core channel type (Bluetooth Mesh), i.e. a connection
     * to a mobile core hearing system
     */
    MOBILE_CORE;
}
