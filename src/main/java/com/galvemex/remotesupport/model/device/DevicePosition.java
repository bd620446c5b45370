/*
 * Left and right side values, visible only inside the device package.
 */
package com.galvemex.remotesupport.model.device;

enum DevicePosition {
    LEFT, RIGHT;
}
