/*
 * Pairs a GestureActionCategoryBox payload with a constant device object id for serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying the disabled gesture action categories.
 */
@Serializable
public data class DisabledGestureActionCategoriesDeviceObject (public override val content: GestureActionCategoryBox) :
    SingularDeviceObject {
    /**
     * Being outside the constructor, this id is left out of data class equals, hashCode and copy.
     */
    public override val id: DeviceObjectId = DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES
}
