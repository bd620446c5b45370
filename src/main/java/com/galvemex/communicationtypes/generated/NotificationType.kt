/*
 * Names the notification kinds by numeric code, and kotlinx.serialization writes each one as its
 * code's decimal string, not as its constant name. The companion object turns raw Short codes back
 * into constants, one code at a time or one array at a time.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationType(val value: Short) {
    /**
     * Each SerialName string must match that constant's constructor value, or the serialized form
     * and createFromValue will disagree.
     */
    @SerialName("0")
    SINE(0),
    @SerialName("1")
    SAWTOOTH(1),
    @SerialName("2")
    WARBLETONE(2),
    @SerialName("3")
    NOISE(3),
    @SerialName("4")
    POLYGENMELODY(4),
    @SerialName("5")
    POLYGENCHORD(5),
    @SerialName("6")
    VOICEMESSAGE(6),
    @SerialName("7")
    SOUNDSEQUENCE(7),
    @SerialName("8")
    SINEUSERDEFINED(8),
    @SerialName("9")
    NOISEUSERDEFINED(9),
    @SerialName("10")
    WARBLEUSERDEFINED(10),
    /**
     * Codes 11 through 253 have no constant.
     */
    @SerialName("254")
    NONE_NO_INTERRUPT(254),
    @SerialName("255")
    NONE(255);

    companion object {
        /**
         * Scans all constants in order; a code with no constant, such as 11, makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): NotificationType {
            return NotificationType.values().first { it.value.equals(value) }
        }
        /**
         * Keeps the input order, and one unknown code makes the whole conversion fail.
         */
        fun createFromValues(values: Array<Short>): Array<NotificationType> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
