@file:JvmName("DeviceObjectsHelperKt")

package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.internal.HCHealthDevice

/**
 * True when the device lists PHONE_EAR_SIDE among its supported objects.
 */
internal fun DeviceObjectsHelper.supportsPhoneEar(device: HCHealthDevice): Boolean = isObjectSupported(device, DeviceObjectId.PHONE_EAR_SIDE)
