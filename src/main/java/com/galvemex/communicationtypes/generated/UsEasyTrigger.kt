/*
 * Names the numeric trigger codes: each constant carries its code as a Short and is serialized as
 * that code written as a string. The companion turns raw codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class UsEasyTrigger(public val value: Short)
{
    /**
     * Each serial name must match the constant's value, so "0" and GMR(0) decode to the same
     * constant; keep both in step when adding entries.
     */
    @SerialName("0")
    GMR(0),
    @SerialName("1")
    SNIFFER_TCOIL(1),
    @SerialName("2")
    SNIFFER_AI(2),
    @SerialName("3")
    CONTRA_GMR(3),
    @SerialName("4")
    CONTRA_SNIFFER_TCOIL(4),
    @SerialName("5")
    CONTRA_SNIFFER_AI(5),
    @SerialName("6")
    WSS_ID_ACCESSORY_NOTIF(6),
    @SerialName("7")
    WSS_ID_ACCESSORY_A2DP_TV(7),
    @SerialName("8")
    WSS_ID_ACCESSORY_A2DP_MIC(8),
    @SerialName("9")
    WSS_ID_ACCESSORY_A2DP_STRM(9),
    @SerialName("10")
    WSS_ID_ACCESSORY_JACK(10),
    @SerialName("11")
    WSS_ID_ACCESSORY_PC_STRM(11),
    @SerialName("12")
    WSS_ID_ACCESSORY_T_COIL(12),
    @SerialName("13")
    WSS_ID_ACCESSORY_FM_DM(13),
    @SerialName("14")
    WSS_ID_ACCESSORY_DM_I2S(14),
    @SerialName("15")
    WSS_ID_ACCESSORY_HFP(15),
    @SerialName("16")
    WSS_ID_ACCESSORY_HFP_WBS(16),
    @SerialName("17")
    WSS_ID_ACCESSORY_MYPHONE(17),
    /**
     * Its value 18 equals the number of constants before it, yet createFromValue(18) returns it
     * like any other trigger.
     */
    @SerialName("18")
    NUM_OF_TRIGGERS(18);

    public companion object
    {
        // Scans constants in order and throws NoSuchElementException for an unknown code; for
        // example, 6 yields WSS_ID_ACCESSORY_NOTIF.
        public fun createFromValue(value: Short): UsEasyTrigger = values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<UsEasyTrigger> {
            // Keeps input order, and one unknown code aborts the whole conversion.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
