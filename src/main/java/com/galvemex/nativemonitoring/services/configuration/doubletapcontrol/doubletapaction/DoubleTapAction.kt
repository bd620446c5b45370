/*
 * Enumerates the actions that DoubleTapActionFeature.update can assign to a device's double tap.
 */
package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction

public enum class DoubleTapAction {
    NONE,
    STREAM_PAUSE_RESUME,
    VOICE_ASSISTANT
}
