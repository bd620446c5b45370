/*
 * Wraps a ZoomDirectionAction in a kotlinx-serializable SingularDeviceObject whose id never
 * varies.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetZoomDirectionActionDeviceObject
(
    override val content: ZoomDirectionAction
) : SingularDeviceObject
{
    // Set in the body rather than the constructor, so callers cannot pick another id.
    override val id: DeviceObjectId = DeviceObjectId.SET_ZOOM_DIRECTION_ACTION
}
