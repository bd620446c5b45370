/*
 * Maps exact, case-sensitive authorization strings to levels; any unmatched string, such as
 * "fittingdata", yields UNDEFINED.
 */
package com.galvemex.mobilecore.device.infodb

enum class AuthorizationLevel(val value: String) {
    UNDEFINED("Undefined"),
    FITTING_DATA("FittingData"),
    PRODUCTION_DATA("ProductionData");

    companion object {
        fun from(value: String): AuthorizationLevel = entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
