/*
 * Reader error raised when a singular read is given an id that denotes an array object instead.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamReaderSingularInvalidObjectIdError(id: DeviceObjectId) : SamReaderError() {
    override val message: String = "Requesting to read a singular object, but an array object ${id.toFullString()} was passed"
}
