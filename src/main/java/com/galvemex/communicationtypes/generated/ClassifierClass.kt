/*
 * Lists the sound-config classifier classes, each paired with a numeric code that is also its
 * serialized name. The companion turns raw codes back into constants, one at a time or as an
 * array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes Sound-Config Classifier Class
 */
@Serializable
public enum class ClassifierClass(public val `value`: Short) {
    /**
     * Serial names are the codes as strings, so serialization writes "3" for SPEECH_IN_NOISE
     * rather than the constant name.
     */
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    SPEECH_IN_QUIET(1),
    @SerialName("2")
    QUIET(2),
    @SerialName("3")
    SPEECH_IN_NOISE(3),
    @SerialName("4")
    NOISE(4),
    @SerialName("5")
    REVERBERANT_SPEECH(5),
    @SerialName("6")
    IN_CAR(6),
    @SerialName("7")
    MUSIC(7),
    @SerialName("8")
    AUTO_STEREO_ZOOM(8),
    @SerialName("9")
    CONVERSATION_ONE_ON_ONE(9),
    @SerialName("10")
    CONVERSATION_SMALL_GROUP(10),
    @SerialName("11")
    CONVERSATION_LARGE_GROUP(11),
    @SerialName("12")
    CONVERSATION_NOISE(12),
    @SerialName("13")
    NOISE_NO_SPEECH(13);

    public companion object {
        /**
         * Scans the constants in order; a code with no match, such as 14, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): ClassifierClass =
            ClassifierClass.values().first { cc ->
                cc.value == `value`
            }

        /**
         * One unknown code in the input makes the whole conversion throw.
         */
        public fun createFromValues(values: Array<Short>): Array<ClassifierClass> =
            values.map { `value`: Short ->
                ClassifierClass.createFromValue(`value`)
            }.toTypedArray()
    }
}
