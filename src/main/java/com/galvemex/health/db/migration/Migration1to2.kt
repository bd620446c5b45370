package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from Database version 1 to 2.
 *
 * This migration includes the following changes:
 *
 *  - Adds index on Energy:interval_id column
 *  - Adds foreign key to Energy table with reference to LogInterval table.
 */
internal class Migration1to2 : Migration(
    startVersion = 1,
    endVersion = 2,
) {
    override fun onMigrate(database: SupportSQLiteDatabase) {

        // Keep old database format aside so its rows can be copied
        database.execSQL("ALTER TABLE energy RENAME TO energy_old")

        // Recreate the energy table with a foreign key on log_interval which cascades on delete.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS energy (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    interval_id INTEGER NOT NULL, 
    normal INTEGER NOT NULL, 
    resting INTEGER NOT NULL, 
    exercise_minutes_automatic INTEGER NOT NULL, 
    exercise_minutes_manual INTEGER NOT NULL, 
    FOREIGN KEY(interval_id) REFERENCES log_interval(id) ON UPDATE NO ACTION ON DELETE CASCADE )""",
        )

        database.execSQL(
            """INSERT INTO energy (id, interval_id, normal, resting, exercise_minutes_automatic, exercise_minutes_manual)
    SELECT id, interval_id, normal, resting, exercise_minutes_automatic, exercise_minutes_manual FROM energy_old""",
        )
        database.execSQL("DROP TABLE energy_old")

        // Unique, so each log_interval row has at most one energy row; a second insert for the
        // same interval_id fails.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_energy_interval_id ON energy(interval_id)")
    }
}
