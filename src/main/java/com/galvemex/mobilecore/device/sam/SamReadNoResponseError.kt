/*
 * Reader error for a single-object read that produced no response, identified by the object's full
 * id.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamReadNoResponseError(id: DeviceObjectId) : SamReaderError() {
    override val message: String = "No response was returned when trying to read one object ${id.toFullString()}"
}
