package com.galvemex.firmwareupdate.helpers

/**
 * Enum helper class for converting between numeric values and names of shared client data schema versions
 */
enum class SharedClientDataVersion (val value: Int) {
    V1_0(100),
    V1_1(101),
    V1_2(102),
    V1_3(103),
    V1_4(104),
    V1_5(105),
    V1_6(106),
    V1_7(107),
    V1_8(108),
    V1_9(109),
    V1_10(110),
    V2_0(200),
    V15_15(1515);

    companion object {
        /**
         * Throws NoSuchElementException for a value with no matching entry.
         */
        fun fromValue(value: Int) = SharedClientDataVersion.values().first { it.value == value }
        /**
         * Points at V1_9 even though V1_10 and higher entries exist.
         */
        val latest = V1_9
    }
}
