/*
 * Describes one supported device object: its id, whether it is notifiable, and its item count.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.deviceobject.Unknown
import com.galvemex.communicationtypes.generated.DeviceObjectId

data class ObjectInformation(
    val deviceObjectId: DeviceObjectId,
    val isNotifiable: Boolean,
    val itemCountDescriptor: ItemCountDescriptor = Unknown,
) {
    /**
     * A value of -1 marks a descriptor whose itemCount is null, so callers can test for -1 instead
     * of null.
     */
    val count: Int = itemCountDescriptor.itemCount ?: -1
}
