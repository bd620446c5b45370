package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Configuration type is indicating if a configuration is a default fitting set, an end user fitting set, a measurement setting or image parameter setting.
 */
@Serializable
public data class ConfigurationTypeDeviceObject (public override val content: ConfigurationTypeBox): SingularDeviceObject {
    /**
     * Declared in the body, so id is fixed and left out of equals, hashCode and copy.
     */
    public override val id: DeviceObjectId = DeviceObjectId.CONFIGURATION_TYPE
    
}
