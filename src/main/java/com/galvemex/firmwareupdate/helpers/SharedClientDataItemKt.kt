package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.extensions.hexToByte

/**
 * One byte with all bits set, used as the unwritten marker for string fields.
 */
internal val defaultValueForStrings = "FF".hexToByte()
