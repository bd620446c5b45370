/*
 * Describes the byte layout of the shared client data array: each entry gives a field's byte
 * length, its offset, the schema version that added it, and the byte to fill it with. The
 * migration manager writes that byte over all length bytes of every entry newer than the stored
 * version, and skips entries whose defaultValue is null.
 */
package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import kotlin.text.hexToByte

enum class SharedClientDataItem(
    val length: Int,
    val startIndex: Int,
    val availableSinceSchemaVersion: SharedClientDataVersion,
    val defaultValue: Byte? = null,
) {
    /**
     * Offsets are contiguous: each startIndex is the previous startIndex plus its length, so the
     * last field, UPDATE_I_BEACON_TIME at 97 with 8 bytes, ends before index 105.
     */
    SCHEMA_VERSION(1, 0, SharedClientDataVersion.V1_0, null),
    /**
     * This entry and SCHEMA_VERSION have no default, and since V1_0 has the lowest value, the
     * migration filter never selects them.
     */
    RENDEZVOUS_ID(16, 1, SharedClientDataVersion.V1_0, null),
    DISTRIBUTOR_PROTECTION_STATE(1, 17, SharedClientDataVersion.V1_1, defaultValueForEnums),
    END_OF_DISTRIBUTOR_PROTECTION(8, 18, SharedClientDataVersion.V1_1, defaultValueForUnixTypes),
    USAGE_DATA_DISPLAYING_STATE(1, 26, SharedClientDataVersion.V1_2, defaultValueForEnums),
    DISTRIBUTOR_PROTECTION_COUNTER(1, 27, SharedClientDataVersion.V1_3, defaultValueForIntegerTypes),
    LAST_READ_CHARGING_PERIOD_SEQ_NO(4, 28, SharedClientDataVersion.V1_4, defaultValueForIntegerTypes),
    LAST_READ_INTERVAL_LOGGING_SEQ_NO(4, 32, SharedClientDataVersion.V1_4, defaultValueForIntegerTypes),
    HEARING_SYSTEM_ID(16, 36, SharedClientDataVersion.V1_5, defaultValueForGuidTypes),
    OTC_FITTING_TYPE(1, 52, SharedClientDataVersion.V1_5, defaultValueForEnums),
    OTC_INITIAL_FITTING_DATE(8, 53, SharedClientDataVersion.V1_5, defaultValueForUnixTypes),
    OTC_LAST_FITTING_DATE(8, 61, SharedClientDataVersion.V1_5, defaultValueForUnixTypes),
    OTC_PRO_FITTING_STATE(1, 69, SharedClientDataVersion.V1_5, defaultValueForEnums),
    OTC_SELF_FITTING(1, 70, SharedClientDataVersion.V1_5, defaultValueForEnums),
    LAST_READ_EVENT_LOG_SEQ_NO(4, 71, SharedClientDataVersion.V1_6, defaultValueForIntegerTypes),
    CONSENT_STATUS(1, 75, SharedClientDataVersion.V1_7, defaultValueForEnums),
    CONSENT_RECORD_SCHEMA_VERSION(1, 76, SharedClientDataVersion.V1_7, defaultValueForIntegerTypes),
    CONSENT_RECORD_RECORD_ID(8, 77, SharedClientDataVersion.V1_7, defaultValueForIntegerTypes),
    CONSENT_RECORD_DATA_STATEMENT_KEY(2, 85, SharedClientDataVersion.V1_7, defaultValueForIntegerTypes),
    CONSENT_RECORD_TIMESTAMP(8, 87, SharedClientDataVersion.V1_7, defaultValueForUnixTypes),
    COUNTRY_CODE(2, 95, SharedClientDataVersion.V1_8, defaultValueForStrings),
    UPDATE_I_BEACON_TIME(8, 97, SharedClientDataVersion.V1_9, defaultValueForUnixTypes)
}

internal val defaultValueForGuidTypes = "00".hexToByte()
internal val defaultValueForUnixTypes = "00".hexToByte()
internal val defaultValueForIntegerTypes = "00".hexToByte()
/**
 * Enum and string fields are filled with 0xFF, while GUID, Unix and integer fields get 0x00; for
 * example, an 8-byte Unix field becomes eight zero bytes.
 */
internal val defaultValueForEnums = "FF".hexToByte()
internal val defaultValueForStrings = "FF".hexToByte()
