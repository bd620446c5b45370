package com.galvemex.mobilecore.device.file

/**
 * Enum representing the different types of NVM (Non-Volatile Memory) technologies.
 */

enum class UsedNvm(val value: String) {
    CORTI("Corti"),
    SHANNON("Shannon"),
    CORTI_MAIN("CortiMain"),
    CORTI_EXT("CortiExt"),
    CORTI_SPI("CortiSpi"),
    CORTI_I2C("CortiI2c"),
    SPD5("Spd5"),
    MINSKY_FIRST("MinskyFirst");

    companion object {
        /**
         * Matching is case-sensitive against the stored string, so "corti" gives null. A null or
         * unrecognised input also returns null, so callers must handle the missing value.
         */
        fun from(value: String?): UsedNvm? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
