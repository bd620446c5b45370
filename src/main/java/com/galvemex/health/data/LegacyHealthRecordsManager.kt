/*
 * Declares a cleared flag for legacy health records, a way to mark it set, and the clearing
 * itself.
 */
package com.galvemex.health.data

import com.galvemex.health.storage.ClearLegacyHealthRecordsResult

internal interface LegacyHealthRecordsManager {
    suspend fun isLegacyHealthRecordsCleared(): Boolean
    suspend fun setLegacyHealthRecordsCleared()
    suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult
}
