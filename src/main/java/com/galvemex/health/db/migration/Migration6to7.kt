/*
 * Adds a consent table that links data sets to schema IDs, then fills it for data that already
 * exists. The table's foreign key to cache_device_data_sets cascades on delete, so consent rows go
 * away with their data set. Every existing data set ID is read first, then one row is inserted for
 * each pair of data set and schema. For example, 3 data sets and 4 schemas give 12 rows.
 */
package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import com.galvemex.health.datalogging.HealthSchemasHelper

internal class Migration6to7 : Migration(6, 7) {
  override fun onMigrate(database: SupportSQLiteDatabase) {
    database.execSQL(
      """
                CREATE TABLE IF NOT EXISTS `data_set_consent` (
                  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                  `data_set_id` INTEGER NOT NULL, 
                  `schema_id` TEXT NOT NULL, 
                  FOREIGN KEY(`data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
            """,
    )
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_data_set_consent_data_set_id` ON `data_set_consent` (`data_set_id`)")

    // The cursor is read fully into a list and closed by use before any insert runs.
    val allDataSetIds = database.query("SELECT `cache_data_set_id` FROM `cache_device_data_sets`").use { cursor ->
      val idColumnIndex = cursor.getColumnIndex("cache_data_set_id")
      buildList {
        while (cursor.moveToNext()) add(cursor.getLong(idColumnIndex))
      }
    }

    // Existing data sets get consent for every known schema
    allDataSetIds.forEach { dataSetId ->
      HealthSchemasHelper.allSchemas.forEach { schemaId ->
        database.execSQL(" INSERT INTO `data_set_consent` (`data_set_id`, `schema_id`) VALUES (?, ?)", arrayOf(dataSetId, schemaId))
      }
    }
  }
}
