/*
 * Lists sixteen device kinds whose string value equals the entry name, with companion helpers to
 * turn them into that text and back. Encoding returns the value only for an instance of this enum,
 * and decoding finds the entry equal to the input or whose value matches its text ignoring case.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurements010OptionsSystem(
    val value: String
) {

    iPhone("iPhone"),

    iPhone4("iPhone4"),

    iPhone5("iPhone5"),

    Mobile("Mobile"),

    iPad("iPad"),

    iPad2Mini("iPad2Mini"),

    iPadAir2("iPadAir2"),

    Tablet("Tablet"),

    MacPro2014("MacPro2014"),

    Mac("Mac"),

    WindowsPC("WindowsPC"),

    Undefined("Undefined"),

    MobileHuawei("MobileHuawei"),

    MobileSamsung("MobileSamsung"),

    TabletHuawai("TabletHuawai"),

    TabletSamsung("TabletSamsung");

    override fun toString(): String {
        return value.toString()
    }

    companion object {

        /**
         * Any other input, including a plain String such as "iPad", encodes to null.
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is ComponentsHSMeasurements010OptionsSystem -> data.toString()

                else -> null
            }
        }

        fun decode(data: Any?): ComponentsHSMeasurements010OptionsSystem? {

            if (data == null) {
                return null
            }

            // The whole text must match, so "ipad" decodes to iPad and "ipadair2" to iPadAir2,
            // never one for the other.
            val lowerCaseData = data.toString().lowercase()

            return ComponentsHSMeasurements010OptionsSystem.values().find { entry ->

                if (data == entry) {

                    return@find true
                }

                if (lowerCaseData == entry.toString().lowercase()) {

                    return@find true
                }

                return@find false
            }
        }
    }
}
