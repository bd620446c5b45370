package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the boot count of a usage logging trial.
 */
@Serializable
data class UsageLoggingTrialBootCountDeviceObject(override val content: UsageLoggingTrialBootCount): SingularDeviceObject {
    /**
     * Fixed for every instance; only the content varies between objects of this type.
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT
}
