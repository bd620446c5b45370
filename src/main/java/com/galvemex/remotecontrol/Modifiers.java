/*
 * Lists the thirteen modifier types used as keys in ModifierLevels and ModifierValues.
 */
package com.galvemex.remotecontrol;

/**
 * The different modifiers of Fitto.
 */
public enum Modifiers {
    VOLUME,
    BASS,
    MIDDLE,
    TREBLE,
    NOISE_REDUCTION,
    FOCUS,
    SOFT_LOUD_SOUNDS,
    VC_VOLUME,
    PROGRESSIVE_LEVELS,
    MUTE,
    AMBIENT_BALANCE,
    TINNITUS_NOISER,
    CROS_BALANCE;


}
