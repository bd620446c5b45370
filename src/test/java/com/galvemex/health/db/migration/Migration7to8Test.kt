/*
 * Builds a bare version-7 database in memory, since name is null, containing only the device
 * table, then applies the registered 7-to-8 migration to it directly. It checks the new
 * schema_consent_state table by inserting into it. onUpgrade does nothing because a fresh database
 * opened at version 7 only goes through onCreate. The insert, then a conflicting insert, show that
 * the table is unique per device serial and schema id.
 */
package com.galvemex.health.db.migration

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The step from version 7 to 8 adds schema_consent_state, unique per device and schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Migration7to8Test {

    @Test
    fun addsSchemaConsentStateWithOneRowPerDeviceAndSchema() {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(7) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE `device` (`serial_number` TEXT NOT NULL, PRIMARY KEY(`serial_number`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )
        val db = helper.writableDatabase
        // A device row exists before migrating, as it would in a database being upgraded.
        db.execSQL("INSERT INTO device (serial_number) VALUES (?)", arrayOf("SN-1"))

        // single() fails the test unless exactly one migration goes from 7 to 8.
        MigrationInfo.migrations.single { it.startVersion == 7 && it.endVersion == 8 }.migrate(db)

        val insert = "INSERT INTO schema_consent_state (device_serial_number, schema_id, sequence_number, is_consented, should_bump_sequence_number) VALUES (?, ?, ?, ?, ?)"
        db.execSQL(insert, arrayOf("SN-1", "health/steps", 3, 1, 0))
        // A second row for the same device and schema is rejected even with a different sequence
        // number, and the first row keeps its 3.
        assertThrows(SQLiteConstraintException::class.java) { db.execSQL(insert, arrayOf("SN-1", "health/steps", 4, 1, 0)) }
        db.query("SELECT sequence_number FROM schema_consent_state").use { cursor ->
            cursor.moveToFirst()
            assertEquals(3, cursor.getInt(0))
        }
        helper.close()
    }
}
