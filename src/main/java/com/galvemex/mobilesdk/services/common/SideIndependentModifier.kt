/*
 * Feature with a single observable value and an allowed range that may be null. The value is
 * changed through setValue with an optional completion callback.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError

interface SideIndependentModifier<T> : Feature {
    val range: Observable<Range<T>?>

    val value: Observable<T>

    fun setValue(value: T, result: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
