/*
 * Tap gesture choices: NONE, two actions, and UNKNOWN as the last constant.
 */
package com.galvemex.mobileapps.application;

public enum TapGestureType {
    NONE,
    VOICE_ASSISTANT,
    STREAM_PAUSE_RESUME,
    UNKNOWN,
}
