/*
 * A Room row in schema_consent_state that records, for a device serial number and a schema id, a
 * sequence number, whether consent is given, and whether the sequence number should be bumped.
 * create always builds the row with id 0, so Room's autoGenerate assigns the key on insert. The
 * entity declares no unique index, so inserting the same serial number and schema id twice gives
 * two separate rows.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SchemaConsentState.TABLE_NAME)
data class SchemaConsentState(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER)
    val deviceSerialNumber: String,
    @ColumnInfo(name = COLUMN_SCHEMA_ID)
    val schemaId: String,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val sequenceNumber: Int,
    @ColumnInfo(name = COLUMN_IS_CONSENTED)
    val isConsented: Boolean,
    @ColumnInfo(name = COLUMN_SHOULD_BUMP_SEQUENCE_NUMBER)
    val shouldBumpSequenceNumber: Boolean,
){
    companion object{
        const val TABLE_NAME = "schema_consent_state"

        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        const val COLUMN_SCHEMA_ID = "schema_id"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
        /**
         * Room stores these Boolean columns as the integers 0 and 1.
         */
        const val COLUMN_IS_CONSENTED = "is_consented"
        const val COLUMN_SHOULD_BUMP_SEQUENCE_NUMBER = "should_bump_sequence_number"

        fun create(
            deviceSerialNumber: String,
            schemaId: String,
            sequenceNumber: Int,
            isConsented: Boolean,
            shouldBumpSequenceNumber: Boolean
        ) = SchemaConsentState(
            id = 0L,
            deviceSerialNumber = deviceSerialNumber,
            schemaId = schemaId,
            sequenceNumber = sequenceNumber,
            isConsented = isConsented,
            shouldBumpSequenceNumber = shouldBumpSequenceNumber
        )
    }
}
