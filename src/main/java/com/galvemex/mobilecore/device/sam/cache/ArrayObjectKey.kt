/*
 * Identifies one cached element by device object and absolute element index.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.generated.DeviceObjectId

internal data class ArrayObjectKey(
    val deviceObjectId: DeviceObjectId,
    val index: Int
)
