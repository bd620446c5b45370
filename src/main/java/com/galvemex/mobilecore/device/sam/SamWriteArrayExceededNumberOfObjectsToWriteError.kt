/*
 * Write error for a write of count elements starting at offset that runs past an array's maximum
 * size, with the message fixed at construction.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamWriteArrayExceededNumberOfObjectsToWriteError(
    id: DeviceObjectId,
    writeOffset: Int,
    writeCount: Int,
    arrayMaxSize: Int
) : SamWriteError() {
    override val message: String = "Trying to write $writeCount elements from index $writeOffset " +
            "but array ${id.toFullString()} maximum size is $arrayMaxSize elements"
}
