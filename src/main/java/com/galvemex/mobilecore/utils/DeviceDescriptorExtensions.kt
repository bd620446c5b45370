/*
 * Returns a failed Result for a bimodal device when blocking is enabled, and otherwise success
 * with Unit.
 */
package com.galvemex.mobilecore.utils

import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor

internal fun DeviceDescriptor.checkBimodalDeviceBlocking(bimodalDeviceBlocking: BimodalDeviceBlocking) =
    if (bimodalDeviceBlocking.isEnabled && isBimodal) {
        // The exception is wrapped in the Result, not thrown.
        Result.failure(IllegalStateException("Bimodal devices are not allowed"))
    } else {
        Result.success(Unit)
    }
