package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

/**
 * Provides functionality to control the steering override feature of the remote hearing device.
 */
interface SteeringOverrideFeature : Feature {

    /**
     * State of the steering override feature.
     */
    val state: Observable<SteeringOverrideState>

    /**
     * Set steering override state.
     *
     * @param steeringOverrideState The state to set - @see SteeringOverrideState.
     * @param result: The result of this operation. If successful then the result value will be set to unit,
     * otherwise an error.
     */
    fun set(steeringOverrideState: SteeringOverrideState, result: (AsyncResult<Unit, SMError>) -> Unit)
}
