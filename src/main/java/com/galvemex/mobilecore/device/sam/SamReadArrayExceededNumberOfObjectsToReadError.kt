/*
 * Reader error for an array read that asks for more elements than the array can hold; the message
 * gives the requested count, the start index and the maximum size.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamReadArrayExceededNumberOfObjectsToReadError(
    id: DeviceObjectId,
    readOffset: Int,
    readCount: Int,
    arrayMaxSize: Int,
) : SamReaderError() {
    override val message: String =
        "Trying to read $readCount elements from index $readOffset but array ${id.toFullString()} maximum size is $arrayMaxSize elements"
}
