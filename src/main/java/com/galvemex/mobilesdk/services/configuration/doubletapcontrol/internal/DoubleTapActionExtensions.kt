/*
 * Converts double tap actions between the native monitoring enum and the SDK enum, one constant to
 * one constant. The feature implementation uses the first direction to read native states and the
 * second to send SDK requests.
 */
package com.galvemex.mobilesdk.services.configuration.doubletapcontrol.internal

import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction

/**
 * Because this when is an expression, it must cover every native constant, so adding one stops
 * compilation until it is mapped.
 */
internal fun DoubleTapAction.toDoubleTapAction() = when (this) {
    DoubleTapAction.NONE -> com.galvemex.mobilesdk.services.configuration.DoubleTapAction.NONE
    DoubleTapAction.STREAM_PAUSE_RESUME -> com.galvemex.mobilesdk.services.configuration.DoubleTapAction.STREAMPAUSERESUME
    DoubleTapAction.VOICE_ASSISTANT -> com.galvemex.mobilesdk.services.configuration.DoubleTapAction.VOICEASSISTANT
}

internal fun com.galvemex.mobilesdk.services.configuration.DoubleTapAction.toCompDoubleTapAction() = when (this) {
    com.galvemex.mobilesdk.services.configuration.DoubleTapAction.NONE -> DoubleTapAction.NONE
    com.galvemex.mobilesdk.services.configuration.DoubleTapAction.STREAMPAUSERESUME -> DoubleTapAction.STREAM_PAUSE_RESUME
    com.galvemex.mobilesdk.services.configuration.DoubleTapAction.VOICEASSISTANT -> DoubleTapAction.VOICE_ASSISTANT
}
