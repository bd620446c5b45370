package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * Holds information about a SAM Device Object.
 */
data class ObjectInformation(
    val id: DeviceObjectId,
    val isNotifiable: Boolean,
    val itemCountDescriptor: ItemCountDescriptor,
) {
    /**
     * The number of items in the device object.
     *
     * If the item count is not provided, -1 is used.
     */
    val count: Int = itemCountDescriptor.itemCount ?: -1
}
