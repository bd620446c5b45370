/*
 * Serializable singular device object that carries an Nlw2Certificate as its content and has a
 * fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// Auto generated class for device object 'TriggerSsmpNlw2AuthAction'.
@Serializable
public data class TriggerSsmpNlw2AuthActionDeviceObject(
    override val content: Nlw2Certificate,
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so callers cannot pass a different id for this object.
     */
    override val id: DeviceObjectId = DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION
}
