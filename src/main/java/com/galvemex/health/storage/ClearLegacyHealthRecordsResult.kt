/*
 * Reports whether legacy health records were found and deleted, or whether none existed.
 */
package com.galvemex.health.storage

internal enum class ClearLegacyHealthRecordsResult {
    RECORDS_CLEARED, RECORDS_NOT_FOUND
}
