/*
 * Pairs one ImplantConfiguration with the fixed id `IMPLANT_CONFIGURATION` and exposes both as
 * SingularDeviceObject members.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Singular device object for com.galvemex.communicationtypes.generated.ImplantConfiguration
 */
@Serializable
public data class ImplantConfigurationDeviceObject(
    override val content: ImplantConfiguration
) : SingularDeviceObject
{
    // Not a constructor parameter, so every instance reports this same id.
    public override val id: DeviceObjectId = DeviceObjectId.IMPLANT_CONFIGURATION
}
