package com.galvemex.nativemonitoring.common.internal.sharedclientdata

/**
 * The int value of a [SharedClientDataVersion] encodes major and minor,
 * e.g. [V1_0] is 100 and [V15_15] is 1515.
 */
enum class SharedClientDataVersion(val value: Int) {
    /**
     * Ordinal order matches value order, so comparing entries with < follows the version numbers.
     */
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
         * Migration targets this entry, not the highest one; V1_10 and later are never written.
         */
        val latest = V1_9

        /**
         * Throws NoSuchElementException for a value matching no entry.
         */
        fun fromValue(value: Int) = entries.first { it.value == value }
    }
}
