package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

/**
 * Defines an interface to access the speech enhancement of the remote hearing device.
 */
interface SpeechEnhancementFeature : Feature {
    /**
     * The minimum speech enhancement value supported by the remote hearing device.
     */
    val minimum: Double

    /**
     * The maximum speech enhancement value supported by the remote hearing device.
     */
    val maximum: Double

    /**
     * The current speech enhancement value.
     *
     * - SeeAlso: `Observable<T>`
     */
    val value: Observable<Double?>

    /**
     * Sets the speech enhancement setting to the given value.
     *
     * - parameter value: The speech enhancement value. Must be between minimum and maximum inclusive.
     * - parameter result: The result of this operation. If successful then the result value will be Unit, otherwise an error.
     */
    fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Previews the speech enhancement setting with the given value.
     *
     * - parameter value: The speech enhancement value. Must be between minimum and maximum inclusive.
     * - parameter result: The result of this operation. If successful then the result value will be Unit, otherwise an error.
     */
    fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit)
}
