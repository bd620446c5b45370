/*
 * Wraps a ZoomDirectionActionV2 in a serializable SingularDeviceObject tagged with its own fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetZoomDirectionActionV2DeviceObject
(
    override val content: ZoomDirectionActionV2
) : SingularDeviceObject
{
    // The V2 id, distinct from SET_ZOOM_DIRECTION_ACTION, and not a constructor parameter.
    override val id: DeviceObjectId = DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2
}
