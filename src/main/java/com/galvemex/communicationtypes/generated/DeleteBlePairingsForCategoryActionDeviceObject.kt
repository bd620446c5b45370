/*
 * Device object that wraps a BlePairingDeletionCategoryBox as its content and always reports the
 * DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DeleteBlePairingsForCategoryActionDeviceObject(override val content: BlePairingDeletionCategoryBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION
}
