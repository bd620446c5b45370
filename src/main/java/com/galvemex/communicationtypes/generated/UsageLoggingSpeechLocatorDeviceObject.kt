/*
 * Wraps one UsageLoggingSpeechLocator as a singular device object tagged with the fixed
 * USAGE_LOGGING_SPEECH_LOCATOR id, which is the same for every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingSpeechLocatorDeviceObject (
    override val content: UsageLoggingSpeechLocator
) : SingularDeviceObject {
    override val id: DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR
}
