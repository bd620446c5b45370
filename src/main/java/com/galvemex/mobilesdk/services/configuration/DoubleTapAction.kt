package com.galvemex.mobilesdk.services.configuration

/**
 * Action that can be fired when the user performs two consecutive taps on the instruments.
 */
enum class DoubleTapAction {
    /**
     * No action is fired. 
     */
    NONE,

    /**
     * Audio stream is paused/resumed.
     */
    STREAMPAUSERESUME,

    /**
     * Assistant is voice-activate.
     */
    VOICEASSISTANT
}
