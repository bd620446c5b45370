/*
 * Maps device-system text to enum constants and back; toString returns the stored value, which is
 * what encode emits and what decode compares against.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHSMeasurementsValidation010OptionsSystem(public val value: String) {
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
    TabletSamsung("TabletSamsung"),
    ;

    override fun toString(): String = value

    public companion object {
        public fun decode(data: Any?): ComponentsHSMeasurementsValidation010OptionsSystem? {
            if (data == null) return null
            val lowercase = data.toString().lowercase()
            // The comparison ignores case and takes the first match in declaration order, so
            // "IPAD" gives iPad and "ipad2mini" gives iPad2Mini.
            return ComponentsHSMeasurementsValidation010OptionsSystem.values().firstOrNull { data == it || lowercase == it.toString().lowercase() }
        }

        /**
         * Any value that is not a constant of this enum, including a plain string, encodes to
         * null.
         */
        public fun encode(data: Any?): String? = (data as? ComponentsHSMeasurementsValidation010OptionsSystem)?.toString()
    }
}
