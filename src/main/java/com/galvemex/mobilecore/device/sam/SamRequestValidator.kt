/*
 * Checks requests against the current snapshot of the supported-object map, reading the
 * StateFlow's value on every call so later map updates take effect at once. Array checks compare
 * offset plus size against the object's item count when that count is known; kinds whose size
 * cannot be known are accepted but logged.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.Dynamic
import com.galvemex.communicationtypes.deviceobject.Fixed
import com.galvemex.communicationtypes.deviceobject.NotApplicable
import com.galvemex.communicationtypes.deviceobject.Reference
import com.galvemex.communicationtypes.deviceobject.Unknown
import com.galvemex.communicationtypes.generated.DeviceObjectId
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

internal class SamRequestValidator @AssistedInject constructor(
    @Assisted private val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    @Assisted private val logger: SamLogger
) {
    fun isObjectSupported(deviceObjectId: DeviceObjectId) =
        supportedObjects.value.containsKey(deviceObjectId)

    /**
     * Returns false for unsupported ids; with a Fixed or Reference count of 10, offset 8 and size
     * 2 pass because 10 <= 10, while size 3 fails.
     */
    fun isArraySizeValid(deviceObjectId: DeviceObjectId, requestedOffset: Int, requestedSize: Int): Boolean {
        val objectInformation = supportedObjects.value[deviceObjectId]

        return if (objectInformation != null) {
            when (objectInformation.itemCountDescriptor) {
                is NotApplicable,
                is Dynamic,
                is Unknown -> {
                    // Sizes that can't be checked are not rejected; they are logged and allowed
                    // through.
                    logger.logArrayRequestWithUnexpectedSize(
                        deviceObjectId = deviceObjectId,
                        countDescriptor = objectInformation.itemCountDescriptor
                    )
                    true
                }
                is Fixed, is Reference -> {
                    val arraySize = objectInformation.itemCountDescriptor.itemCount!!
                    requestedOffset + requestedSize <= arraySize
                }
            }
        } else {
            false
        }
    }
}
