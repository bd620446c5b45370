package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import kotlin.text.hexToByte

/**
 * Fill bytes used when migration initializes new items: zero for GUID, Unix time and integer
 * fields.
 */
internal val defaultValueForGuidTypes = "00".hexToByte()
internal val defaultValueForUnixTypes = "00".hexToByte()
internal val defaultValueForIntegerTypes = "00".hexToByte()
/**
 * Enums and strings are filled with 0xFF instead.
 */
internal val defaultValueForEnums = "FF".hexToByte()
internal val defaultValueForStrings = "FF".hexToByte()
