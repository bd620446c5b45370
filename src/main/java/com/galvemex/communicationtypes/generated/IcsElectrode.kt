/*
 * Maps sixteen electrodes to Short codes 0 to 15 and back, and kotlinx serialization writes each
 * entry as its code in string form.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class IcsElectrode(public val `value`: Short) {
    /**
     * Names count from 01 while codes start at 0, so ELECTRODE_01 serializes as "0" and
     * ELECTRODE_16 as "15".
     */
    @SerialName("0")
    ELECTRODE_01(`value` = 0),
    @SerialName("1")
    ELECTRODE_02(`value` = 1),
    @SerialName("2")
    ELECTRODE_03(`value` = 2),
    @SerialName("3")
    ELECTRODE_04(`value` = 3),
    @SerialName("4")
    ELECTRODE_05(`value` = 4),
    @SerialName("5")
    ELECTRODE_06(`value` = 5),
    @SerialName("6")
    ELECTRODE_07(`value` = 6),
    @SerialName("7")
    ELECTRODE_08(`value` = 7),
    @SerialName("8")
    ELECTRODE_09(`value` = 8),
    @SerialName("9")
    ELECTRODE_10(`value` = 9),
    @SerialName("10")
    ELECTRODE_11(`value` = 10),
    @SerialName("11")
    ELECTRODE_12(`value` = 11),
    @SerialName("12")
    ELECTRODE_13(`value` = 12),
    @SerialName("13")
    ELECTRODE_14(`value` = 13),
    @SerialName("14")
    ELECTRODE_15(`value` = 14),
    @SerialName("15")
    ELECTRODE_16(`value` = 15),
    ;

    public companion object {
        /**
         * Scans every entry in turn; a code with no entry, such as 16 or -1, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): IcsElectrode = IcsElectrode.values().first {
                    it.`value` == value
          }

        /**
         * Keeps the input order, and one unknown code makes the whole conversion throw.
         */
        public fun createFromValues(`values`: Array<Short>): Array<IcsElectrode> = values.map {
                    createFromValue(it)
                    }.toTypedArray()
    }
}
