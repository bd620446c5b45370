package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.extensions.hexToByte

/**
* Enum helper class for keeping shared client data items details
*/
internal enum class SharedClientDataItem(
    val length: Int,
    val startIndex: Int,
    val availableSinceSchemaVersion: SharedClientDataVersion,
    val defaultValue: Byte? = null
) {
    /**
     * Entries are ordered by startIndex; ranges must not overlap.
     */
    SCHEMA_VERSION(1,0, SharedClientDataVersion.V1_0),
    /**
     * Occupies bytes 95 to 96 and is only valid from schema V1_8.
     */
    COUNTRY_CODE(2,95, SharedClientDataVersion.V1_8, defaultValueForStrings);
}

/**
 * One byte with all bits set, used as the unwritten marker for string fields.
 */
internal val defaultValueForStrings = "FF".hexToByte()
