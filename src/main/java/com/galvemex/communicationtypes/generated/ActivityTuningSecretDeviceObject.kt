/*
 * Wraps an ActivityTuningSecret as a serializable singular device object, so every instance
 * carries its content under one fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * ActivityTuningSecret
 * Activity tuning secret
 */
@Serializable
public data class ActivityTuningSecretDeviceObject(
    /** See {@link com.galvemex.communicationtypes.generated.ActivityTuningSecret}. */
    override val content: ActivityTuningSecret
    
) : SingularDeviceObject {
    /**
     * Set in the class body rather than the constructor, so every instance reports
     * ACTIVITY_TUNING_SECRET whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACTIVITY_TUNING_SECRET
}
