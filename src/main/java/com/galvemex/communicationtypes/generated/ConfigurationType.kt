/*
 * Enum of configuration kinds, each carrying a short code from 1 to 5 that matches its serial
 * name, with companion lookups that turn raw codes back into entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConfigurationType (public val value: Short) {
    @SerialName("1")
    DEFAULT_FITTING(1),
    @SerialName("2")
    END_USER_FITTING(2),
    @SerialName("3")
    MEASUREMENT_SETTING(3),
    @SerialName("4")
    IMAGE_DEFAULT(4),
    @SerialName("5")
    UNSPECIFIED(5)
    ;

    public companion object {
        /**
         * Linear search over all entries; a code with no match, such as 0 or 6, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): ConfigurationType = ConfigurationType.values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<ConfigurationType> = values.map(::createFromValue).toTypedArray()
    }
}
