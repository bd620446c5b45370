/*
 * Only two roles, TX and RX, with no further data.
 */
package com.galvemex.remotecontrol;

/**
 * CROS role of a device; a device that is no CROS device has no CrosSide (null).
 */
public enum CrosSide {
    TX,
    RX,
    ;
}
