/*
 * Lists the fitting device kinds, each holding the exact string returned by toString; the
 * companion turns any object into a constant or back.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsFswFittingDeviceType010(val value: kotlin.String)
{
    Undefined(value =  "Undefined"),
    NoahLink(value =  "NoahLink"),
    HiPro(value =  "HiPro"),
    iCube(value =  "iCube"),
    Emulate(value =  "Emulate"),
    RemoteLink(value =  "RemoteLink"),
    AmplifonOneProgrammer(value =  "AmplifonOneProgrammer"),
    NoahLinkWireless(value =  "NoahLinkWireless"),
    NoahLinkWireless2(value =  "NoahLinkWireless2");

    override fun toString(): String {
        return this.value
    }

    companion object {
        /**
         * encode gives null for anything that is not a constant of this enum, even a matching
         * string.
         */
        @Suppress("UNCHECKED_CAST")
        fun encode(data: kotlin.Any?): kotlin.String? = if(data is ComponentsFswFittingDeviceType010) data.toString() else null

        // Matches either the same constant or its value, ignoring case
        @Suppress("UNCHECKED_CAST")
        fun decode(data: kotlin.Any?): ComponentsFswFittingDeviceType010? {
            data ?: return null
            // Lowercasing both sides lets "hipro" or "HIPRO" resolve to HiPro.
            val normEnumVal = data.toString().lowercase()
            // Constants are checked in declaration order; with no match the result is null.
            return values().firstOrNull{ data == it || normEnumVal == it.toString().lowercase() }
        }
    }
}
