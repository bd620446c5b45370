/*
 * Side a device is fitted on; PairedDevice keeps one per device.
 */
package com.galvemex.remotesupport.common.dto;

public enum DeviceFittingSide {
    LEFT,
    RIGHT
}
