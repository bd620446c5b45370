/*
 * Carries an EncryptionKey as content under the fixed RENDEZVOUS_ID identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Dynamic representation of the [DeviceObjectId.RENDEZVOUS_ID] [SingularDeviceObject]
 */
@Serializable
public data class RendezvousIdDeviceObject(
    override val content: EncryptionKey,
) : SingularDeviceObject {
    /**
     * Body property: callers cannot set it, and the generated equals and hashCode ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RENDEZVOUS_ID
}
