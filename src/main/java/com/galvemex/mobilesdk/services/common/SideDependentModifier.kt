/*
 * Feature whose setting has a separate value and allowed range for each side, each held in a
 * SideRelatedPair. It can be changed for both sides at once or for one side, and it reports
 * completion through an optional callback.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair

interface SideDependentModifier<T> : Feature {
    /**
     * Each side's range may be null independently.
     */
    val range: Observable<SideRelatedPair<Range<T>?>>

    val value: Observable<SideRelatedPair<T?>>
    fun setValue(pair: SideRelatedPair<T>, result: ((AsyncResult<Unit, SMError>) -> Unit)?)
    fun setValueLeft(left: T, result: ((AsyncResult<Unit, SMError>) -> Unit)?)
    fun setValueRight(right: T, result: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
