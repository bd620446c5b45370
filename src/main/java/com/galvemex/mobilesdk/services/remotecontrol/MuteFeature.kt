/*
 * Declares a mute feature whose state is a side-related pair of nullable Booleans, observable and
 * settable as a pair or per side.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

interface MuteFeature : Feature {
    val muteEnabled: Observable<SideRelatedPair<Boolean?>>
    /**
     * Takes nullable entries, unlike the single-side setters, which take plain Booleans.
     */
    fun setMuteEnable(pair: SideRelatedPair<Boolean?>, result: (AsyncResult<Unit, SMError>) -> Unit)
    fun setMuteEnableLeft(left: Boolean, result: (AsyncResult<Unit, SMError>) -> Unit)
    fun setMuteEnableRight(right: Boolean, result: (AsyncResult<Unit, SMError>) -> Unit)
}
