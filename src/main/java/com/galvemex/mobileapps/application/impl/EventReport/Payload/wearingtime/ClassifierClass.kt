/*
 * Enumerates classifier classes, each tied to a fixed integer key.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

/**
 * Each key equals its constant's ordinal, 0 through 13, but value reads the key, so reordering
 * constants leaves value unchanged.
 */
internal enum class ClassifierClass(private val key: Int) {
    NONE(0),
    SPEECH_IN_QUIET(1),
    QUIET(2),
    SPEECH_IN_NOISE(3),
    NOISE(4),
    REVERBERANT_SPEECH(5),
    IN_CAR(6),
    MUSIC(7),
    AUTO_STEREO_ZOOM(8),
    CONVERSATION_ONE_ON_ONE(9),
    CONVERSATION_SMALL_GROUP(10),
    CONVERSATION_LARGE_GROUP(11),
    CONVERSATION_NOISE(12),
    NOISE_NO_SPEECH(13);

    val value: Int get() = key
}
