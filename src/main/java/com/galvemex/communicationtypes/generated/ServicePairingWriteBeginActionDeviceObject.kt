package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Action device object whose content is Void; id is always SERVICE_PAIRING_WRITE_BEGIN_ACTION, and
 * equality depends only on content.
 */
@Serializable
public data class ServicePairingWriteBeginActionDeviceObject(
    public override val content: Void
) : SingularDeviceObject {
    // Kept out of the constructor so it is not part of equals/hashCode/toString/copy.
    public override val id: DeviceObjectId = DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION
}
