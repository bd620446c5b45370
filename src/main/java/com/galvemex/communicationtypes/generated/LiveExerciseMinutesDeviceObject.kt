/*
 * Holds one LiveExerciseMinutes payload under the fixed object id LIVE_EXERCISE_MINUTES, as a
 * single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveExerciseMinutesDeviceObject constructor(
    override val content: LiveExerciseMinutes,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_EXERCISE_MINUTES
}
