/*
 * Declares a noise reduction feature: a numeric value set or previewed asynchronously, observed as
 * a nullable stream, with declared minimum and maximum.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

interface NoiseReductionFeature : Feature {
    fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit)
    fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit)
    /**
     * May emit null.
     */
    val value: Observable<Double?>
    val maximum: Double
    val minimum: Double
}
