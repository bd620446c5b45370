/*
 * Holds consent states per device and schema, each with a sequence number.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.SchemaConsentState

@Dao
internal interface SchemaConsentStateDao : BaseDao<SchemaConsentState> {

    @Query("SELECT * FROM schema_consent_state WHERE ofDevice = :device")
    suspend fun getAllForDevice(device: String): List<SchemaConsentState>

    /**
     * Returns null when the device has no state for that schema.
     */
    @Query("SELECT sequenceNumber FROM schema_consent_state WHERE ofDevice = :device AND schemaId = :schemaId")
    suspend fun getSequenceNumber(device: String, schemaId: String): Int?

    // Replaces the given states within a single transaction.
    @Transaction
    suspend fun update(states: List<SchemaConsentState>) {
        // The states are first deleted by primary key and then inserted, so each one is written
        // anew; inside the transaction, either both steps apply or neither does.
        delete(states)
        insertOrReplace(states)
    }
}
