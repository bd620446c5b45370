/*
 * Creates the per-device schema consent table with no data copied. Each row stores the sequence
 * number and the consent and bump flags as integers. Its foreign key on serial_number cascades on
 * update and on delete, so rows follow a changed device serial or go away with the device.
 */
package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration7to8 : Migration(7, 8) {
  override fun onMigrate(database: SupportSQLiteDatabase) {
    // create table
    database.execSQL(
      """
               CREATE TABLE IF NOT EXISTS `schema_consent_state` (
                 `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                 `device_serial_number` TEXT NOT NULL, 
                 `schema_id` TEXT NOT NULL, 
                 `sequence_number` INTEGER NOT NULL, 
                 `is_consented` INTEGER NOT NULL, 
                 `should_bump_sequence_number` INTEGER NOT NULL, 
                 FOREIGN KEY(`device_serial_number`) REFERENCES `device`(`serial_number`) ON UPDATE CASCADE ON DELETE CASCADE 
               ) 
            """,
    )
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_schema_sequence_number_device_serial_number` ON `schema_consent_state` (`device_serial_number`)")
    // This unique pair allows at most one row per device and schema, so a second insert for the
    // same pair fails.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_schema_sequence_number_device_serial_number_schema_id` ON `schema_consent_state` (`device_serial_number`, `schema_id`)")
  }
}
