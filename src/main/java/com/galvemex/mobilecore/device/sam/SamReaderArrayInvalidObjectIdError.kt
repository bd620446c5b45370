/*
 * Reader error raised when an array read is given an id that denotes a singular object rather than
 * an array.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamReaderArrayInvalidObjectIdError(id: DeviceObjectId) : SamReaderError() {
    override val message: String = "Requesting to read an array object, but a singular object ${id.toFullString()} was passed"
}
