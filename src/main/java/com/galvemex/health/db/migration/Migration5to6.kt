/*
 * Upgrades the database schema from version 5 to 6 by creating a set of cache tables and seeding
 * one of them from the existing device table. Most new tables point at cache_device_data_sets
 * through a device_data_set_id foreign key with ON DELETE CASCADE and an index on that column.
 * last_read_charging_periods instead points at cache_data_set_contexts through a two-column key.
 * onMigrate runs every statement in a fixed order on the database it is given. The only data
 * copied is one context row per qualifying device, inserted once as SYNC and once as READ.
 */
package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

import com.galvemex.health.model.cache.DataSetContext

/**
 * Passes 5 and 6 to the Migration base class, the two schema versions this step spans; onMigrate
 * is its only override.
 */
internal class Migration5to6 : Migration(5, 6) {
    /**
     * Each step is a separate execSQL call, with no transaction opened here. Tables that other
     * tables reference are created before the tables that reference them. The seeding inserts run
     * only after cache_data_set_contexts and its unique index exist.
     */
    override fun onMigrate(database: SupportSQLiteDatabase) {
        // Created first because every other cache_* table except cache_data_set_contexts declares
        // a foreign key to cache_data_set_id in this table.
        createCacheDeviceDataSets(database)
        createCacheDeviceDescriptions(database)
        createCacheBootCycleStates(database)
        // Must run before executeDeviceContextMigration: the INSERT ... SELECT needs the target
        // table, and the unique index decides which rows it accepts.
        createCacheDataSetContexts(database)
        // Placed after createCacheDataSetContexts, because its composite foreign key targets
        // (device_serial_number, type) in that table and relies on the unique index created there.
        createLastReadChargingPeriods(database)
        createCacheHealthProfile(database)
        createCacheChargingPeriods(database)
        // First seeding pass: copies every qualifying device row as a SYNC context.
        executeDeviceContextMigration(database, DataSetContext.Type.SYNC)
        // Second pass over the same device rows, copying the same synced_* counters under type
        // READ. The unique index is on (device_serial_number, type), so a serial may appear once
        // per type. Example: device rows for serials A and B yield four context rows: (A, SYNC),
        // (B, SYNC), (A, READ), (B, READ).
        executeDeviceContextMigration(database, DataSetContext.Type.READ)
        createCacheUsagePeriodTime(database)
        createCacheUsagePeriodBootTime(database)
        createCacheUsagePeriodDoubleTapStats(database)
        createCacheUsagePeriodExerciseMinutes(database)
        createCacheActivityTime(database)
        createCacheAmbientTime(database)
        createCacheEnergy(database)
        createCacheWalkingDistance(database)
        createCacheRunningDistance(database)
        createCacheStepCount(database)
        createCacheStreamingTime(database)
        createCacheUsageTime(database)
        createCacheHeartRate(database)
        createCacheTemperature(database)
    }

    /**
     * Parent table for the per-data-set caches. AUTOINCREMENT stops SQLite from reusing the id of
     * a deleted row, so a child row can never attach to a newer data set that received a recycled
     * id. Each raw string passes through trimIndent, which strips the shared leading indentation
     * and the blank first and last lines before the SQL is executed.
     */
    private fun createCacheDeviceDataSets(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_device_data_sets (
                    cache_data_set_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    identifier TEXT NOT NULL, 
                    read_at TEXT NOT NULL, 
                    fitting_date TEXT NOT NULL
                )
                """.trimIndent())
    }

    /**
     * One description row per device within a data set. Deleting the parent cache_device_data_sets
     * row is declared to cascade to these rows. is_phone_ear is stored as INTEGER, since SQLite
     * has no separate boolean type.
     */
    private fun createCacheDeviceDescriptions(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_device_descriptions (
                    cached_device_description_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    context_id TEXT NOT NULL, 
                    serial_number TEXT NOT NULL,
                    is_phone_ear INTEGER NOT NULL,
                    side TEXT NOT NULL,
                    product_key TEXT NOT NULL,
                    product_version TEXT NOT NULL,
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE
                )
                """.trimIndent())

        // Indexes the foreign key column, so lookups by data set and the scans that cascading
        // deletes make on this table do not read the whole table.
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_device_descriptions_device_data_set_id
                    ON cache_device_descriptions(device_data_set_id)
                """.trimIndent())
    }

    /**
     * Boot-cycle state rows per data set, keyed by boot_cycle_id with a duration and a text
     * charging_state; it follows the same cascade and index pattern as the other child tables.
     */
    private fun createCacheBootCycleStates(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_boot_cycle_states (
                    cache_boot_cycle_state_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    boot_cycle_id INTEGER NOT NULL, 
                    duration INTEGER NOT NULL, 
                    charging_state TEXT NOT NULL,
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_boot_cycle_states_device_data_set_id
                    ON cache_boot_cycle_states(device_data_set_id)
                """.trimIndent())
    }

    /**
     * Holds per-device progress: the last read time and fitting date as TEXT, plus four
     * sequence-number counters. No foreign key is declared here. type separates contexts of the
     * same device, so SYNC and READ can each be tracked for one serial number.
     */
    private fun createCacheDataSetContexts(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_data_set_contexts (
                    cache_data_set_context_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_serial_number TEXT NOT NULL, 
                    fitting_date TEXT NOT NULL, 
                    read_at TEXT NOT NULL, 
                    charging_seq_no INTEGER NOT NULL, 
                    usage_seq_no INTEGER NOT NULL, 
                    interval_seq_no INTEGER NOT NULL, 
                    heart_rate_seq_no INTEGER NOT NULL,
                    type TEXT NOT NULL
                )
                """.trimIndent())

        // The unique index on (device_serial_number, type) allows at most one context per device
        // and type. It also gives last_read_charging_periods a unique parent key to reference. If
        // the device table held two qualifying rows with the same serial_number, the seeding
        // INSERT would fail on this index.
        database.execSQL(
            """
                CREATE UNIQUE INDEX IF NOT EXISTS index_cache_data_set_contexts
                    ON cache_data_set_contexts(device_serial_number, type)
                """.trimIndent())
    }

    /**
     * Stores one health profile snapshot per data set, with weight and height as REAL and gender
     * and date_of_birth as TEXT.
     */
    private fun createCacheHealthProfile(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_health_profiles (
                    cached_health_profile_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    weight REAL NOT NULL, 
                    height REAL NOT NULL,
                    gender TEXT NOT NULL,
                    date_of_birth TEXT NOT NULL,
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_health_profiles_device_data_set_id
                    ON cache_health_profiles(device_data_set_id)
                """.trimIndent())
    }

    /**
     * Charging periods per data set. sequence_number is stored beside boot_cycle_id, start_time,
     * duration and a text state, following the same cascade and index pattern.
     */
    private fun createCacheChargingPeriods(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_charging_periods (
                    cache_charging_period_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    boot_cycle_id INTEGER NOT NULL, 
                    start_time INTEGER NOT NULL,
                    duration INTEGER NOT NULL,
                    state TEXT NOT NULL,
                    sequence_number INTEGER NOT NULL,
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_charging_periods_device_data_set_id
                    ON cache_charging_periods(device_data_set_id)
                """.trimIndent())
    }

    /**
     * The usage_period tables share the shape child row, data set reference and sequence_number;
     * this one adds boot_cycle_id, start_time and duration.
     */
    private fun createCacheUsagePeriodTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_usage_period_time (
                    cache_usage_period_time_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    boot_cycle_id INTEGER NOT NULL, 
                    start_time INTEGER NOT NULL, 
                    duration INTEGER NOT NULL, 
                    sequence_number INTEGER NOT NULL, 
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        // Same foreign key index pattern; the unquoted and the backtick-quoted table names used
        // elsewhere in this class name tables the same way in SQLite.
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_usage_period_time_device_data_set_id ON cache_usage_period_time (device_data_set_id)
            """.trimIndent())
    }

    /**
     * Stores a single time value per entry with its sequence_number under a data set.
     */
    private fun createCacheUsagePeriodBootTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_usage_period_boot_time (
                    cache_usage_period_boot_time_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    time INTEGER NOT NULL, 
                    sequence_number INTEGER NOT NULL, 
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_usage_period_boot_time_device_data_set_id ON cache_usage_period_boot_time (device_data_set_id)
            """.trimIndent())
    }

    /**
     * Stores a tap count together with an accumulated_latency total. An average per tap, if
     * needed, comes from dividing the two; for example 10 taps with an accumulated_latency of 500
     * average 50. The unit is not recorded here.
     */
    private fun createCacheUsagePeriodDoubleTapStats(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_usage_period_double_tap_stats (
                    cache_usage_period_double_tap_stats_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    count INTEGER NOT NULL, 
                    accumulated_latency INTEGER NOT NULL, 
                    sequence_number INTEGER NOT NULL, 
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_usage_period_double_tap_stats_device_data_set_id ON cache_usage_period_double_tap_stats (device_data_set_id)
            """.trimIndent())
    }

    /**
     * Splits exercise minutes into four INTEGER columns: moderate or vigorous, each recorded
     * manually or automatically.
     */
    private fun createCacheUsagePeriodExerciseMinutes(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS cache_usage_period_exercise_minutes (
                    cache_usage_period_exercise_minutes_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    device_data_set_id INTEGER NOT NULL, 
                    moderate_manual INTEGER NOT NULL, 
                    moderate_automatic INTEGER NOT NULL, 
                    vigorous_manual INTEGER NOT NULL, 
                    vigorous_automatic INTEGER NOT NULL, 
                    sequence_number INTEGER NOT NULL, 
                    FOREIGN KEY(device_data_set_id) REFERENCES cache_device_data_sets(cache_data_set_id) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_cache_usage_period_exercise_minutes_device_data_set_id ON cache_usage_period_exercise_minutes (device_data_set_id)
            """.trimIndent())
    }

    /**
     * Identifiers in this and the later methods are wrapped in backticks, which SQLite accepts as
     * identifier quotes. The resulting names match the unquoted style used above.
     */
    private fun createCacheActivityTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_activity_time` (
                    `cache_activity_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `no_activity` INTEGER NOT NULL, 
                    `low_activity` INTEGER NOT NULL, 
                    `medium_activity` INTEGER NOT NULL, 
                    `high_activity` INTEGER NOT NULL, 
                    `off_body_detection` INTEGER NOT NULL, 
                    `recumbent_position` INTEGER NOT NULL, 
                    `upright_position` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_activity_time_device_data_set_id` 
                    ON `cache_activity_time`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * One row per sequence_number holding eight INTEGER columns: seven named sound environments
     * plus input_level.
     */
    private fun createCacheAmbientTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_ambient_time` (
                    `cache_ambient_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `speech_in_quiet` INTEGER NOT NULL, 
                    `quiet` INTEGER NOT NULL, 
                    `speech_in_noise` INTEGER NOT NULL, 
                    `noise` INTEGER NOT NULL, 
                    `reverberant_speech` INTEGER NOT NULL, 
                    `in_car` INTEGER NOT NULL, 
                    `music` INTEGER NOT NULL, 
                    `input_level` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_ambient_time_device_data_set_id` 
                    ON `cache_ambient_time`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Energy figures per entry in four INTEGER columns, normal, resting and two exercise-minute
     * variants, each tied to a data set.
     */
    private fun createCacheEnergy(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_energy` (
                    `cache_energy_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `normal` INTEGER NOT NULL, 
                    `resting` INTEGER NOT NULL, 
                    `exercise_minutes_automatic` INTEGER NOT NULL, 
                    `exercise_minutes_manual` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        // The extra indentation inside this raw string is still removed by trimIndent, because
        // only the common indent is measured and the closing line is blank.
        database.execSQL(
            """
                            CREATE INDEX IF NOT EXISTS `index_cache_energy_device_data_set_id` ON `cache_energy`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Holds one running_distance value per sequence_number; it mirrors cache_walking_distance
     * column for column.
     */
    private fun createCacheRunningDistance(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_running_distance` (
                    `cache_running_distance_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `running_distance` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_running_distance_device_data_set_id` 
                    ON `cache_running_distance`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Step counts split into low, medium and high activity, each an INTEGER.
     */
    private fun createCacheStepCount(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_step_count` (
                    `cache_step_count_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `low_activity` INTEGER NOT NULL, 
                    `medium_activity` INTEGER NOT NULL, 
                    `high_activity` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_step_count_device_data_set_id` 
                    ON `cache_step_count`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Stores streaming durations split by source, seven INTEGER columns in all, per data set
     * entry.
     */
    private fun createCacheStreamingTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_streaming_time` (
                    `cache_streaming_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `media_streamer` INTEGER NOT NULL, 
                    `bt_a2dp` INTEGER NOT NULL, 
                    `bt_hfp_phone` INTEGER NOT NULL, 
                    `bt_hfp_voice_assistance` INTEGER NOT NULL, 
                    `roger_school` INTEGER NOT NULL, 
                    `roger_adult` INTEGER NOT NULL, 
                    `airstream_mic` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_streaming_time_device_data_set_id` 
                    ON `cache_streaming_time`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Same columns as cache_usage_period_time, but stored in a separate table with its own id and
     * index.
     */
    private fun createCacheUsageTime(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_usage_time` (
                    `cache_usage_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `boot_cycle_id` INTEGER NOT NULL, 
                    `start_time` INTEGER NOT NULL, 
                    `duration` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_usage_time_device_data_set_id` 
                    ON `cache_usage_time`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Mirror of cache_running_distance for walking; created before running distance in onMigrate,
     * though neither references the other.
     */
    private fun createCacheWalkingDistance(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_walking_distance` (
                    `cache_walking_distance_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `walking_distance` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_walking_distance_device_data_set_id` 
                    ON `cache_walking_distance`(`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Seeds cache_data_set_contexts from the device table for one context type. Each call inserts
     * one row per device that passes the WHERE filter, so calling it with the same type twice
     * would break the unique index.
     */
    private fun executeDeviceContextMigration(database: SupportSQLiteDatabase, type: DataSetContext.Type) {
        // INSERT ... SELECT maps columns by position, not by name. usage_seq_no comes before
        // charging_seq_no in the target list, and synced_usage_seq_no comes before
        // synced_charging_seq_no in the SELECT, so reordering one list without the other would
        // swap the counters. The output of toSqlString() is spliced straight into the SQL text.
        // Devices whose serial_number equals the UNKNOWN marker, or that have a null fitting_time
        // or last_sync_date, are skipped; the latter two feed the NOT NULL fitting_date and
        // read_at columns. Example: rows A (complete), UNKNOWN, and B with a null last_sync_date
        // insert only A.
        database.execSQL(
            """
                INSERT INTO     cache_data_set_contexts(
                                    device_serial_number, 
                                    fitting_date, 
                                    read_at, 
                                    usage_seq_no,
                                    charging_seq_no, 
                                    interval_seq_no, 
                                    heart_rate_seq_no, 
                                    type
                                ) 
                SELECT          serial_number, 
                                fitting_time, 
                                last_sync_date, 
                                synced_usage_seq_no, 
                                synced_charging_seq_no,
                                synced_interval_seq_no, 
                                synced_heart_rate_seq_no, 
                                ${type.name.toSqlString()} AS type         
                FROM            device
                WHERE           serial_number != ${"UNKNOWN".toSqlString()}
                AND             fitting_time IS NOT NULL
                AND             last_sync_date IS NOT NULL
            """.trimIndent())
    }

    /**
     * Heart-rate samples per data set: boot_cycle_id and start_time locate each sample, and
     * quality_factor and a text measurement_mode sit beside the heart_rate value.
     */
    private fun createCacheHeartRate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_heart_rate` (
                    `cache_heart_rate_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `boot_cycle_id` INTEGER NOT NULL, 
                    `start_time` INTEGER NOT NULL, 
                    `heart_rate` INTEGER NOT NULL, 
                    `quality_factor` INTEGER NOT NULL, 
                    `measurement_mode` TEXT NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_heart_rate_device_data_set_id` 
                    ON `cache_heart_rate` (`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Holds two INTEGER temperature readings, temperature_bte and temperature_ite, per
     * sequence_number.
     */
    private fun createCacheTemperature(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `cache_temperature` (
                    `cache_temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `device_data_set_id` INTEGER NOT NULL, 
                    `temperature_bte` INTEGER NOT NULL, 
                    `temperature_ite` INTEGER NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())

        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_cache_temperature_device_data_set_id` 
                    ON `cache_temperature` (`device_data_set_id`)
            """.trimIndent())
    }

    /**
     * Keeps at most one row per (device_serial_number, data_set_context_type), enforced by the
     * composite primary key. The foreign key uses the same column pair to reference
     * (device_serial_number, type) in cache_data_set_contexts. SQLite accepts that parent key only
     * because of the unique index from createCacheDataSetContexts. ON DELETE CASCADE declares that
     * removing a context removes its row here.
     */
    private fun createLastReadChargingPeriods(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `last_read_charging_periods` (
                    `device_serial_number` TEXT NOT NULL, 
                    `data_set_context_type` TEXT NOT NULL, 
                    `boot_cycle_id` INTEGER NOT NULL, 
                    `start_time` INTEGER NOT NULL, 
                    `duration` INTEGER NOT NULL, 
                    `state` TEXT NOT NULL, 
                    `sequence_number` INTEGER NOT NULL, 
                    PRIMARY KEY(`device_serial_number`, `data_set_context_type`), 
                    FOREIGN KEY(`device_serial_number`, `data_set_context_type`) 
                        REFERENCES `cache_data_set_contexts`(`device_serial_number`, `type`) 
                        ON UPDATE NO ACTION ON DELETE CASCADE 
                )
                """.trimIndent())
    }
}
