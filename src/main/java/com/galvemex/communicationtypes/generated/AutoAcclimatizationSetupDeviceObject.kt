package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * User configuration options for optimized acclimatization in hearing aids
 */
@Serializable
public data class AutoAcclimatizationSetupDeviceObject(

    override val content: AutoAcclimatizationSetup,
) : SingularDeviceObject {
    /**
     * Fixed per type rather than passed in, so every instance carries the same id whatever its
     * content.
     */
    override val id: DeviceObjectId = DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP
}
