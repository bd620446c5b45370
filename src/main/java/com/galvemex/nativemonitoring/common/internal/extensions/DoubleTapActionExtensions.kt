package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.generated.TapGestureAction
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction

/**
 * Converts [DoubleTapAction] to [TapGestureAction].
 */
internal fun DoubleTapAction.toTapGestureAction(): TapGestureAction {
    // This is the inverse of the private mapping in the device object extensions; keep both in
    // step.
    return when (this) {
        DoubleTapAction.NONE -> TapGestureAction.NONE
        DoubleTapAction.STREAM_PAUSE_RESUME -> TapGestureAction.STREAM_PAUSE_RESUME
        DoubleTapAction.VOICE_ASSISTANT -> TapGestureAction.VOICE_ASSISTANT
    }
}
