/*
 * Pairs a ManualExerciseMinutesStartAction payload with its fixed device object id, so it can be
 * handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ManualExerciseMinutesStartActionDeviceObject(
    override val content: ManualExerciseMinutesStartAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION
}
