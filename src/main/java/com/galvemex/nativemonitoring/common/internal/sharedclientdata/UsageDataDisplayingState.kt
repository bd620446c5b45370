/*
 * Values of the USAGE_DATA_DISPLAYING_STATE byte; its migration fill 0xFF matches DEFAULT.
 */
package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import kotlin.text.hexToByte

enum class UsageDataDisplayingState(val value: Byte) {
    UNDEFINED("00".hexToByte()),
    DISABLED("01".hexToByte()),
    ENABLED("02".hexToByte()),
    DEFAULT("FF".hexToByte()),
}
