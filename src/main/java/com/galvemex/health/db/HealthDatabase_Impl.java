/*
 * Defines the SQLite schema behind HealthDatabase and hands out the data access objects that work
 * on it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create every table and
 * index, drop them all on a destructive upgrade, turn on foreign keys whenever a connection opens,
 * and compare the live schema against the expected one table by table. The schema has two families
 * of tables. The device-logged tables hang off device serial numbers and device_variation ids. The
 * cache tables almost all cascade from a row in cache_device_data_sets. clearAllTables empties
 * every table in one transaction, and each DAO getter builds its implementation once on first use
 * and returns that same object afterwards.
 */
package com.galvemex.health.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao;
import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao_Impl;
import com.galvemex.health.db.cache.dao.CacheChargingPeriodDao;
import com.galvemex.health.db.cache.dao.CacheChargingPeriodDao_Impl;
import com.galvemex.health.db.cache.dao.CacheHealthProfileDao;
import com.galvemex.health.db.cache.dao.CacheHealthProfileDao_Impl;
import com.galvemex.health.db.cache.dao.DataSetConsentDao;
import com.galvemex.health.db.cache.dao.DataSetConsentDao_Impl;
import com.galvemex.health.db.cache.dao.DataSetContextDao;
import com.galvemex.health.db.cache.dao.DataSetContextDao_Impl;
import com.galvemex.health.db.cache.dao.DeviceDataSetDao;
import com.galvemex.health.db.cache.dao.DeviceDataSetDao_Impl;
import com.galvemex.health.db.cache.dao.DeviceDescriptionDao;
import com.galvemex.health.db.cache.dao.DeviceDescriptionDao_Impl;
import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao;
import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao_Impl;
import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao;
import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao_Impl;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao_Impl;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao_Impl;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao_Impl;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao;
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao_Impl;
import com.galvemex.health.db.dao.ActivityLevelTimeDao;
import com.galvemex.health.db.dao.ActivityLevelTimeDao_Impl;
import com.galvemex.health.db.dao.AmbientTimeDao;
import com.galvemex.health.db.dao.AmbientTimeDao_Impl;
import com.galvemex.health.db.dao.BootCycleDao;
import com.galvemex.health.db.dao.BootCycleDao_Impl;
import com.galvemex.health.db.dao.CurrentIntervalContextDao;
import com.galvemex.health.db.dao.CurrentIntervalContextDao_Impl;
import com.galvemex.health.db.dao.DeviceDao;
import com.galvemex.health.db.dao.DeviceDao_Impl;
import com.galvemex.health.db.dao.DeviceVariationDao;
import com.galvemex.health.db.dao.DeviceVariationDao_Impl;
import com.galvemex.health.db.dao.DistanceDao;
import com.galvemex.health.db.dao.DistanceDao_Impl;
import com.galvemex.health.db.dao.EnergyDao;
import com.galvemex.health.db.dao.EnergyDao_Impl;
import com.galvemex.health.db.dao.HealthLogCacheStateDao;
import com.galvemex.health.db.dao.HealthLogCacheStateDao_Impl;
import com.galvemex.health.db.dao.HealthProfileDao;
import com.galvemex.health.db.dao.HealthProfileDao_Impl;
import com.galvemex.health.db.dao.HeartRateDao;
import com.galvemex.health.db.dao.HeartRateDao_Impl;
import com.galvemex.health.db.dao.LiveHeartRateDao;
import com.galvemex.health.db.dao.LiveHeartRateDao_Impl;
import com.galvemex.health.db.dao.LogIntervalDao;
import com.galvemex.health.db.dao.LogIntervalDao_Impl;
import com.galvemex.health.db.dao.SchemaConsentStateDao;
import com.galvemex.health.db.dao.SchemaConsentStateDao_Impl;
import com.galvemex.health.db.dao.StepCountDao;
import com.galvemex.health.db.dao.StepCountDao_Impl;
import com.galvemex.health.db.dao.StreamingTimeDao;
import com.galvemex.health.db.dao.StreamingTimeDao_Impl;
import com.galvemex.health.db.dao.SyncEnabledStateDao;
import com.galvemex.health.db.dao.SyncEnabledStateDao_Impl;
import com.galvemex.health.db.dao.UsageTimeDao;
import com.galvemex.health.db.dao.UsageTimeDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind HealthDatabase. The abstract DAO getters resolve to lazily built
 * implementations that each receive this database. The overridden hooks supply what RoomDatabase
 * asks for during setup: the open helper, the invalidation tracker, the converter requirements of
 * the DAOs, and the auto-migration lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDatabase_Impl extends HealthDatabase {
  // Each DAO field starts null and is assigned at most once per database instance, inside the
  // synchronized block of its getter. Volatile lets the unsynchronized first check in the getter
  // see a fully built object written by another thread, so the lock is only taken until the field
  // has been set.
  private volatile DeviceDao _deviceDao;

  private volatile DeviceVariationDao _deviceVariationDao;

  private volatile LogIntervalDao _logIntervalDao;

  private volatile StepCountDao _stepCountDao;

  private volatile DistanceDao _distanceDao;

  private volatile StreamingTimeDao _streamingTimeDao;

  private volatile ActivityLevelTimeDao _activityLevelTimeDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile LiveHeartRateDao _liveHeartRateDao;

  private volatile BootCycleDao _bootCycleDao;

  private volatile UsageTimeDao _usageTimeDao;

  private volatile HealthProfileDao _healthProfileDao;

  private volatile EnergyDao _energyDao;

  private volatile AmbientTimeDao _ambientTimeDao;

  private volatile HealthLogCacheStateDao _healthLogCacheStateDao;

  private volatile SyncEnabledStateDao _syncEnabledStateDao;

  private volatile CurrentIntervalContextDao _currentIntervalContextDao;

  private volatile SchemaConsentStateDao _schemaConsentStateDao;

  private volatile DeviceDataSetDao _deviceDataSetDao;

  private volatile DeviceDescriptionDao _deviceDescriptionDao;

  private volatile CacheHealthProfileDao _cacheHealthProfileDao;

  private volatile CacheBootCycleStateDao _cacheBootCycleStateDao;

  private volatile CacheChargingPeriodDao _cacheChargingPeriodDao;

  private volatile DataSetContextDao _dataSetContextDao;

  private volatile LastReadChargingPeriodDao _lastReadChargingPeriodDao;

  private volatile DataSetConsentDao _dataSetConsentDao;

  private volatile CacheActivityTimeDao _cacheActivityTimeDao;

  private volatile CacheAmbientTimeDao _cacheAmbientTimeDao;

  private volatile CacheEnergyDao _cacheEnergyDao;

  private volatile CacheRunningDistanceDao _cacheRunningDistanceDao;

  private volatile CacheStepCountDao _cacheStepCountDao;

  private volatile CacheStreamingTimeDao _cacheStreamingTimeDao;

  // Filled by cacheIntervalDao(); no other getter writes or returns this field.
  private volatile CacheIntervalDao _cacheIntervalDao;

  private volatile CacheWalkingDistanceDao _cacheWalkingDistanceDao;

  private volatile CacheHeartRateDao _cacheHeartRateDao;

  private volatile CacheTemperatureDao _cacheTemperatureDao;

  // Filled and returned by cacheUsagePeriodDao(), whose name does not follow the pattern of the
  // other getters.
  private volatile CacheUsagePeriodTimeDao _cacheUsagePeriodTimeDao;

  private volatile CacheUsagePeriodBootTimeDao _cacheUsagePeriodBootTimeDao;

  private volatile CacheUsagePeriodDoubleTapStatsDao _cacheUsagePeriodDoubleTapStatsDao;

  private volatile CacheUsagePeriodExerciseMinutesDao _cacheUsagePeriodExerciseMinutesDao;

  // Builds the SupportSQLiteOpenHelper that RoomDatabase uses for all connections. The callback is
  // a RoomOpenHelper carrying schema version 8 and the delegate below. The helper itself comes
  // from the factory held in config, together with the context and file name, so this method
  // decides the schema while config decides where and how the file is opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version, 8, is the schema version the open helper reports to SQLite. When a
    // file with a lower stored version is opened, RoomOpenHelper runs the migrations from config,
    // or dropAllTables followed by createAllTables when destructive fallback applies, and the
    // result must then pass onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Runs the DDL for a fresh file, and again after dropAllTables during a destructive upgrade.
      // Every statement uses IF NOT EXISTS, so rerunning it against a table that already exists
      // leaves that table untouched instead of failing. Several cache tables declare foreign keys
      // to cache_device_data_sets before that table is created. SQLite accepts this because a
      // foreign-key target is only resolved when rows are written, so statement order here only
      // matters in that all tables must exist before data arrives.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Root of the device-logged data, keyed by the serial_number text. The four synced_* and
        // four logged_* counters are NOT NULL with no default, so every insert must supply all
        // eight. Only last_sync_date and fitting_time may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`serial_number` TEXT NOT NULL, `last_sync_date` TEXT, `is_sync_enabled` INTEGER NOT NULL, `fitting_time` TEXT, `synced_usage_seq_no` INTEGER NOT NULL, `synced_charging_seq_no` INTEGER NOT NULL, `synced_interval_seq_no` INTEGER NOT NULL, `synced_heart_rate_seq_no` INTEGER NOT NULL, `logged_usage_seq_no` INTEGER NOT NULL, `logged_charging_seq_no` INTEGER NOT NULL, `logged_interval_seq_no` INTEGER NOT NULL, `logged_heart_rate_seq_no` INTEGER NOT NULL, PRIMARY KEY(`serial_number`))");
        // Each row is one (serial_number, side, is_phone_ear) variant of a device. Its integer id
        // is what log_interval, usage_time, heart_rate and live_heart_rate point at through
        // device_id. Deleting the device row removes its variations, which in turn removes their
        // logged rows, but only while foreign keys are on, which onOpen arranges.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_variation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_number` TEXT NOT NULL, `side` TEXT NOT NULL, `is_phone_ear` INTEGER NOT NULL, FOREIGN KEY(`serial_number`) REFERENCES `device`(`serial_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over all three columns, so a second variation with the same serial_number, side
        // and is_phone_ear violates the index. The same serial number and side may still appear
        // again with a different is_phone_ear value.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_variation_serial_number_side_is_phone_ear` ON `device_variation` (`serial_number`, `side`, `is_phone_ear`)");
        // Interval header rows that step_count, distance, streaming_time, activity_level_time,
        // energy and ambient_time reference by interval_id. seq_number and time_start may be null,
        // while time_end and time_accuracy may not. boot_cycle_id is a plain integer with no
        // foreign key to boot_cycle, so the database does not check that the boot cycle exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `log_interval` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `time_since_boot` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `seq_number` INTEGER, `device_id` INTEGER NOT NULL, `time_start` TEXT, `time_end` TEXT NOT NULL, `time_accuracy` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `device_variation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (boot_cycle_id, time_since_boot, duration). The same interval reported
        // twice, say boot cycle 3 at offset 600 with duration 60, cannot yield two rows. Whether a
        // repeat fails, is ignored or replaces the row depends on the conflict strategy of the DAO
        // doing the insert.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_log_interval_boot_cycle_id_time_since_boot_duration` ON `log_interval` (`boot_cycle_id`, `time_since_boot`, `duration`)");
        // Non-unique index on the foreign-key column. It lets SQLite find the child rows of a
        // deleted device_variation row without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_interval_device_id` ON `log_interval` (`device_id`)");
        // Step counts split into low, medium and high activity for one interval. Deleting the
        // parent log_interval row deletes this row by cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `step_count` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `low_activity` INTEGER NOT NULL, `medium_activity` INTEGER NOT NULL, `high_activity` INTEGER NOT NULL, `interval_id` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on interval_id, so each interval has at most one step_count row; a second insert
        // for the same interval violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_step_count_interval_id` ON `step_count` (`interval_id`)");
        // Walking and running distance for one interval. It is tied to log_interval and cascades
        // in the same way as step_count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `distance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `interval_id` INTEGER NOT NULL, `walking_distance` INTEGER NOT NULL, `running_distance` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one distance row per interval.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_distance_interval_id` ON `distance` (`interval_id`)");
        // Per-interval time counters, one column per streaming source. All of them are NOT NULL,
        // so an insert must set each one, using zero for unused sources.
        db.execSQL("CREATE TABLE IF NOT EXISTS `streaming_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `interval_id` INTEGER NOT NULL, `media_streamer` INTEGER NOT NULL, `bt_a2dp` INTEGER NOT NULL, `bt_hfp_phone` INTEGER NOT NULL, `bt_hfp_voice_assistance` INTEGER NOT NULL, `roger_school` INTEGER NOT NULL, `roger_adult` INTEGER NOT NULL, `airstream_mic` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one streaming_time row per interval.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_streaming_time_interval_id` ON `streaming_time` (`interval_id`)");
        // Per-interval time spent at each activity level, plus off-body and posture counters. It
        // follows the same one-row-per-interval cascade rule as the other metric tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity_level_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `interval_id` INTEGER NOT NULL, `no_activity` INTEGER NOT NULL, `low_activity` INTEGER NOT NULL, `medium_activity` INTEGER NOT NULL, `high_activity` INTEGER NOT NULL, `off_body_detection` INTEGER NOT NULL, `recumbent_position` INTEGER NOT NULL, `upright_position` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on interval_id, matching the other per-interval metric tables.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_activity_level_time_interval_id` ON `activity_level_time` (`interval_id`)");
        // The id column is an INTEGER primary key without AUTOINCREMENT, unlike most tables here.
        // A caller-supplied id is stored as given, and inserting an id that already exists
        // violates the key. Rows belong to a device by serial number and are deleted when that
        // device is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `boot_cycle` (`id` INTEGER NOT NULL, `charging_duration` INTEGER NOT NULL, `discharging_duration` INTEGER NOT NULL, `device_serial_number` TEXT NOT NULL, `time_start` TEXT, `time_end` TEXT NOT NULL, `time_accuracy` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`device_serial_number`) REFERENCES `device`(`serial_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column, so cascades and lookups from device find boot cycles
        // without a scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_boot_cycle_device_serial_number` ON `boot_cycle` (`device_serial_number`)");
        // Same column layout and keys as log_interval but a separate table. Usage rows point at a
        // device_variation, and no metric table references them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `usage_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `time_since_boot` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `seq_number` INTEGER, `device_id` INTEGER NOT NULL, `time_start` TEXT, `time_end` TEXT NOT NULL, `time_accuracy` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `device_variation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (boot_cycle_id, time_since_boot, duration), independent of the identically
        // shaped index on log_interval, so the same triple may appear once in each of the two
        // tables.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_usage_time_boot_cycle_id_time_since_boot_duration` ON `usage_time` (`boot_cycle_id`, `time_since_boot`, `duration`)");
        // Index on device_id, used by cascades from device_variation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_time_device_id` ON `usage_time` (`device_id`)");
        // Standalone profile snapshots with no foreign keys. Every field except the id and
        // created_at may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `health_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_of_birth` TEXT, `weight` REAL, `height` REAL, `gender` TEXT, `created_at` TEXT NOT NULL)");
        // Unique on created_at, so two snapshots cannot share the same creation text value.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_health_profile_created_at` ON `health_profile` (`created_at`)");
        // Logged heart-rate samples per device variation. sequence_number and time_start may be
        // null, while measurement_mode is required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, `quality_factor` INTEGER NOT NULL, `measurement_mode` TEXT NOT NULL, `sequence_number` INTEGER, `device_id` INTEGER NOT NULL, `time_start` TEXT, `time_end` TEXT NOT NULL, `time_accuracy` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `device_variation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (boot_cycle_id, start_time) only. Two samples with the same boot cycle and
        // start time collide even when their device_id values differ.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_heart_rate_boot_cycle_id_start_time` ON `heart_rate` (`boot_cycle_id`, `start_time`)");
        // Index on device_id, used by cascades from device_variation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_heart_rate_device_id` ON `heart_rate` (`device_id`)");
        // Per-interval energy and exercise-minute counters, one row per interval like the other
        // metric tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `energy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `interval_id` INTEGER NOT NULL, `normal` INTEGER NOT NULL, `resting` INTEGER NOT NULL, `exercise_minutes_automatic` INTEGER NOT NULL, `exercise_minutes_manual` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one energy row per interval.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_energy_interval_id` ON `energy` (`interval_id`)");
        // Has no surrogate id. The primary key (device_id, time) allows one reading per device
        // variation per time value, and deleting the device_variation row removes its readings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_heart_rate` (`heart_rate` INTEGER NOT NULL, `quality_factor` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`device_id`, `time`), FOREIGN KEY(`device_id`) REFERENCES `device_variation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A separate index on device_id exists even though device_id already leads the primary
        // key. onValidateSchema expects it, so removing it here would also need a change there.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_heart_rate_device_id` ON `live_heart_rate` (`device_id`)");
        // Per-interval counters for each acoustic situation plus input_level, one row per
        // interval.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ambient_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `interval_id` INTEGER NOT NULL, `speech_in_quiet` INTEGER NOT NULL, `quiet` INTEGER NOT NULL, `speech_in_noise` INTEGER NOT NULL, `noise` INTEGER NOT NULL, `reverberant_speech` INTEGER NOT NULL, `in_car` INTEGER NOT NULL, `music` INTEGER NOT NULL, `input_level` INTEGER NOT NULL, FOREIGN KEY(`interval_id`) REFERENCES `log_interval`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one ambient_time row per interval.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ambient_time_interval_id` ON `ambient_time` (`interval_id`)");
        // Keyed by a caller-chosen text id. Here device_id is text and references
        // device.serial_number. Elsewhere the integer device_id columns reference
        // device_variation.id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `health_log_cache_state` (`id` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `metric_type` TEXT NOT NULL, `source` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `device`(`serial_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_id, used by cascades from device.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_health_log_cache_state_device_id` ON `health_log_cache_state` (`device_id`)");
        // Standalone history of sync_state values keyed by when they changed. It has no foreign
        // keys, so deleting devices leaves it untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_enabled_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `changed_at` TEXT NOT NULL, `sync_state` TEXT NOT NULL)");
        // Unique on changed_at, so two state rows cannot carry the same change-time text.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sync_enabled_state_changed_at` ON `sync_enabled_state` (`changed_at`)");
        // Holds an interval_id per device serial number and logging type. interval_id is not a
        // foreign key, so it is not checked against log_interval and is not removed when that
        // interval is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_interval_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `interval_id` INTEGER NOT NULL, `logging_type` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `device`(`serial_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (device_id, logging_type), giving one current row per device and logging
        // type. A second insert for the same pair violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_current_interval_contexts_device_id_logging_type` ON `current_interval_contexts` (`device_id`, `logging_type`)");
        // The only table here whose link to device uses ON UPDATE CASCADE, so changing a device
        // serial_number rewrites device_serial_number in these rows. The other tables that
        // reference device.serial_number use NO ACTION on update. While any of them holds rows for
        // a device, changing that device's serial number raises a foreign-key error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schema_consent_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_serial_number` TEXT NOT NULL, `schema_id` TEXT NOT NULL, `sequence_number` INTEGER NOT NULL, `is_consented` INTEGER NOT NULL, `should_bump_sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_serial_number`) REFERENCES `device`(`serial_number`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique index on device_serial_number alone, kept alongside the composite unique
        // index below; onValidateSchema expects both.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_schema_consent_state_device_serial_number` ON `schema_consent_state` (`device_serial_number`)");
        // Unique over (device_serial_number, schema_id), giving one consent row per device and
        // schema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_schema_consent_state_device_serial_number_schema_id` ON `schema_consent_state` (`device_serial_number`, `schema_id`)");
        // First of the cache tables. Every table from here on references a cache_device_data_sets
        // row with ON DELETE CASCADE, apart from cache_data_set_contexts,
        // last_read_charging_periods and cache_device_data_sets itself. Deleting one data set
        // therefore removes all its cached rows in one statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_boot_cycle_states` (`cache_boot_cycle_state_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `charging_state` TEXT NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the parent column; each cache child table has one like it for
        // cascades and per-data-set reads.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_boot_cycle_states_device_data_set_id` ON `cache_boot_cycle_states` (`device_data_set_id`)");
        // Cached charging periods per data set. Each carries a boot cycle, start time, duration,
        // state text and a required sequence_number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_charging_periods` (`cache_charging_period_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `state` TEXT NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_data_set_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_charging_periods_device_data_set_id` ON `cache_charging_periods` (`device_data_set_id`)");
        // Unlike health_profile, every profile column here is NOT NULL, so a cached profile must
        // carry weight, height, gender and date of birth.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_health_profiles` (`cached_health_profile_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `gender` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_data_set_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_health_profiles_device_data_set_id` ON `cache_health_profiles` (`device_data_set_id`)");
        // Stores, per device serial number and type, the read time, fitting date and four sequence
        // counters. It has no foreign keys, so its rows are tied neither to device nor to
        // cache_device_data_sets.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_data_set_contexts` (`cache_data_set_context_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_serial_number` TEXT NOT NULL, `fitting_date` TEXT NOT NULL, `read_at` TEXT NOT NULL, `charging_seq_no` INTEGER NOT NULL, `usage_seq_no` INTEGER NOT NULL, `interval_seq_no` INTEGER NOT NULL, `heart_rate_seq_no` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        // This unique index is what lets last_read_charging_periods reference
        // (device_serial_number, type). SQLite requires the parent columns of a foreign key to be
        // a primary key or to carry a unique index. Without it, writes to the child table fail
        // with a foreign-key mismatch.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cache_data_set_contexts_device_serial_number_type` ON `cache_data_set_contexts` (`device_serial_number`, `type`)");
        // The primary key equals the foreign key, so each context row has at most one last-read
        // charging period. Deleting that context removes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_read_charging_periods` (`device_serial_number` TEXT NOT NULL, `data_set_context_type` TEXT NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `state` TEXT NOT NULL, `sequence_number` INTEGER NOT NULL, PRIMARY KEY(`device_serial_number`, `data_set_context_type`), FOREIGN KEY(`device_serial_number`, `data_set_context_type`) REFERENCES `cache_data_set_contexts`(`device_serial_number`, `type`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent of the cached data. Each row is one data set with an identifier, read time and
        // fitting date. Its cache_data_set_id is the device_data_set_id, or data_set_id, in the
        // child tables. There is no unique index on identifier, so the same identifier may be
        // stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_device_data_sets` (`cache_data_set_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `read_at` TEXT NOT NULL, `fitting_date` TEXT NOT NULL)");
        // Device descriptions within a data set. Side, is_phone_ear, product_key and
        // product_version are all required. context_id is text and is not a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_device_descriptions` (`cached_device_description_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `context_id` TEXT NOT NULL, `serial_number` TEXT NOT NULL, `side` TEXT NOT NULL, `is_phone_ear` INTEGER NOT NULL, `product_key` TEXT NOT NULL, `product_version` TEXT NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_data_set_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_device_descriptions_device_data_set_id` ON `cache_device_descriptions` (`device_data_set_id`)");
        // Schema ids attached to a data set. The link column is named data_set_id rather than
        // device_data_set_id but points at the same parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_set_consent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_set_id` INTEGER NOT NULL, `schema_id` TEXT NOT NULL, FOREIGN KEY(`data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on data_set_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_set_consent_data_set_id` ON `data_set_consent` (`data_set_id`)");
        // Cached counterpart of activity_level_time. It has the same counters but is tied to a
        // data set and carries a required sequence_number instead of an interval_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_activity_time` (`cache_activity_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `no_activity` INTEGER NOT NULL, `low_activity` INTEGER NOT NULL, `medium_activity` INTEGER NOT NULL, `high_activity` INTEGER NOT NULL, `off_body_detection` INTEGER NOT NULL, `recumbent_position` INTEGER NOT NULL, `upright_position` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_data_set_id, as on every cache child table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_activity_time_device_data_set_id` ON `cache_activity_time` (`device_data_set_id`)");
        // Mirrors the counters of ambient_time, plus sequence_number, per data set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_ambient_time` (`cache_ambient_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `speech_in_quiet` INTEGER NOT NULL, `quiet` INTEGER NOT NULL, `speech_in_noise` INTEGER NOT NULL, `noise` INTEGER NOT NULL, `reverberant_speech` INTEGER NOT NULL, `in_car` INTEGER NOT NULL, `music` INTEGER NOT NULL, `input_level` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_ambient_time_device_data_set_id` ON `cache_ambient_time` (`device_data_set_id`)");
        // Mirrors the counters of energy, plus sequence_number, per data set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_energy` (`cache_energy_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `normal` INTEGER NOT NULL, `resting` INTEGER NOT NULL, `exercise_minutes_automatic` INTEGER NOT NULL, `exercise_minutes_manual` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_energy_device_data_set_id` ON `cache_energy` (`device_data_set_id`)");
        // Running distance only. Unlike distance, walking and running values are kept in two
        // separate cache tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_running_distance` (`cache_running_distance_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `running_distance` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_running_distance_device_data_set_id` ON `cache_running_distance` (`device_data_set_id`)");
        // Mirrors the three activity-level step counters of step_count, plus sequence_number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_step_count` (`cache_step_count_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `low_activity` INTEGER NOT NULL, `medium_activity` INTEGER NOT NULL, `high_activity` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_step_count_device_data_set_id` ON `cache_step_count` (`device_data_set_id`)");
        // Mirrors the streaming-source counters of streaming_time, plus sequence_number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_streaming_time` (`cache_streaming_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `media_streamer` INTEGER NOT NULL, `bt_a2dp` INTEGER NOT NULL, `bt_hfp_phone` INTEGER NOT NULL, `bt_hfp_voice_assistance` INTEGER NOT NULL, `roger_school` INTEGER NOT NULL, `roger_adult` INTEGER NOT NULL, `airstream_mic` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_streaming_time_device_data_set_id` ON `cache_streaming_time` (`device_data_set_id`)");
        // Usage periods per data set, each with a boot cycle, start time, duration and required
        // sequence number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_usage_time` (`cache_usage_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_usage_time_device_data_set_id` ON `cache_usage_time` (`device_data_set_id`)");
        // Walking distance only, the counterpart of cache_running_distance.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_walking_distance` (`cache_walking_distance_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `walking_distance` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_walking_distance_device_data_set_id` ON `cache_walking_distance` (`device_data_set_id`)");
        // Cached heart-rate samples. Unlike heart_rate there is no duration column and no unique
        // (boot_cycle_id, start_time) index, so repeated samples are kept as separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_heart_rate` (`cache_heart_rate_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, `quality_factor` INTEGER NOT NULL, `measurement_mode` TEXT NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_heart_rate_device_data_set_id` ON `cache_heart_rate` (`device_data_set_id`)");
        // Two readings per row, temperature_bte and temperature_ite, both required, per data set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_temperature` (`cache_temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `temperature_bte` INTEGER NOT NULL, `temperature_ite` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_temperature_device_data_set_id` ON `cache_temperature` (`device_data_set_id`)");
        // Same columns as cache_usage_time, in a separate table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_usage_period_time` (`cache_usage_period_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `boot_cycle_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_usage_period_time_device_data_set_id` ON `cache_usage_period_time` (`device_data_set_id`)");
        // A single time value and a sequence number per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_usage_period_boot_time` (`cache_usage_period_boot_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_usage_period_boot_time_device_data_set_id` ON `cache_usage_period_boot_time` (`device_data_set_id`)");
        // A count and an accumulated_latency value per row, both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_usage_period_double_tap_stats` (`cache_usage_period_double_tap_stats_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `accumulated_latency` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_usage_period_double_tap_stats_device_data_set_id` ON `cache_usage_period_double_tap_stats` (`device_data_set_id`)");
        // Moderate and vigorous exercise minutes, each split into manual and automatic counts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_usage_period_exercise_minutes` (`cache_usage_period_exercise_minutes_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_data_set_id` INTEGER NOT NULL, `moderate_manual` INTEGER NOT NULL, `moderate_automatic` INTEGER NOT NULL, `vigorous_manual` INTEGER NOT NULL, `vigorous_automatic` INTEGER NOT NULL, `sequence_number` INTEGER NOT NULL, FOREIGN KEY(`device_data_set_id`) REFERENCES `cache_device_data_sets`(`cache_data_set_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_usage_period_exercise_minutes_device_data_set_id` ON `cache_usage_period_exercise_minutes` (`device_data_set_id`)");
        // Bookkeeping table that RoomOpenHelper reads when opening the file. It appears in neither
        // dropAllTables nor clearAllTables, nor in the invalidation tracker, so it survives both
        // of those operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 combined with INSERT OR REPLACE keeps a single row. The text written
        // must equal the first string passed to RoomOpenHelper where this delegate is created, so
        // the two must change together whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '520330bd99adf1adcf5ea2cc44e7b8d8')");
      }

      // Used on a destructive upgrade. It drops every schema table except room_master_table, then
      // notifies each registered callback. IF EXISTS keeps a table that is already missing from
      // causing a failure.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `device_variation`");
        db.execSQL("DROP TABLE IF EXISTS `log_interval`");
        db.execSQL("DROP TABLE IF EXISTS `step_count`");
        db.execSQL("DROP TABLE IF EXISTS `distance`");
        db.execSQL("DROP TABLE IF EXISTS `streaming_time`");
        db.execSQL("DROP TABLE IF EXISTS `activity_level_time`");
        db.execSQL("DROP TABLE IF EXISTS `boot_cycle`");
        db.execSQL("DROP TABLE IF EXISTS `usage_time`");
        db.execSQL("DROP TABLE IF EXISTS `health_profile`");
        db.execSQL("DROP TABLE IF EXISTS `heart_rate`");
        db.execSQL("DROP TABLE IF EXISTS `energy`");
        db.execSQL("DROP TABLE IF EXISTS `live_heart_rate`");
        db.execSQL("DROP TABLE IF EXISTS `ambient_time`");
        db.execSQL("DROP TABLE IF EXISTS `health_log_cache_state`");
        db.execSQL("DROP TABLE IF EXISTS `sync_enabled_state`");
        db.execSQL("DROP TABLE IF EXISTS `current_interval_contexts`");
        db.execSQL("DROP TABLE IF EXISTS `schema_consent_state`");
        db.execSQL("DROP TABLE IF EXISTS `cache_boot_cycle_states`");
        db.execSQL("DROP TABLE IF EXISTS `cache_charging_periods`");
        db.execSQL("DROP TABLE IF EXISTS `cache_health_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `cache_data_set_contexts`");
        db.execSQL("DROP TABLE IF EXISTS `last_read_charging_periods`");
        db.execSQL("DROP TABLE IF EXISTS `cache_device_data_sets`");
        db.execSQL("DROP TABLE IF EXISTS `cache_device_descriptions`");
        db.execSQL("DROP TABLE IF EXISTS `data_set_consent`");
        db.execSQL("DROP TABLE IF EXISTS `cache_activity_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_ambient_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_energy`");
        db.execSQL("DROP TABLE IF EXISTS `cache_running_distance`");
        db.execSQL("DROP TABLE IF EXISTS `cache_step_count`");
        db.execSQL("DROP TABLE IF EXISTS `cache_streaming_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_usage_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_walking_distance`");
        db.execSQL("DROP TABLE IF EXISTS `cache_heart_rate`");
        db.execSQL("DROP TABLE IF EXISTS `cache_temperature`");
        db.execSQL("DROP TABLE IF EXISTS `cache_usage_period_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_usage_period_boot_time`");
        db.execSQL("DROP TABLE IF EXISTS `cache_usage_period_double_tap_stats`");
        db.execSQL("DROP TABLE IF EXISTS `cache_usage_period_exercise_minutes`");
        // mCallbacks is the callback list held by RoomDatabase and is null when none were
        // registered, so the guard skips notification. The indexed loop calls the callbacks in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called for a brand-new file after createAllTables has built the schema, so callbacks can
      // insert seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation or upgrade has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Records the connection on RoomDatabase before the setup steps below run against it.
        mDatabase = db;
        // SQLite keeps foreign-key enforcement off by default, and the setting is per connection,
        // so it must be enabled on every open. Without it none of the ON DELETE CASCADE rules fire
        // and references to missing parent rows are accepted.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables listed in
        // createInvalidationTracker reach registered observers.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so they see foreign keys already enforced and tracking already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. DBUtil.dropFtsSyncTriggers removes any triggers that keep
      // FTS tables in step with their content tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the opened file against the schema this class expects, one table at a time in the
      // same order createAllTables uses. For each table it builds a TableInfo from hard-coded
      // columns, foreign keys and indices, and reads the live one with TableInfo.read. It returns
      // a failed result at the first mismatch, so later tables are not checked. RoomOpenHelper
      // raises an exception carrying the message when a result is not valid, so any change to a
      // CREATE statement must be mirrored here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (0 when outside
        // the key, 1 for the first key column), default value and origin. The number passed to
        // HashMap only presizes it and does not limit the map.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(12);
        _columnsDevice.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("last_sync_date", new TableInfo.Column("last_sync_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("is_sync_enabled", new TableInfo.Column("is_sync_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("fitting_time", new TableInfo.Column("fitting_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("synced_usage_seq_no", new TableInfo.Column("synced_usage_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("synced_charging_seq_no", new TableInfo.Column("synced_charging_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("synced_interval_seq_no", new TableInfo.Column("synced_interval_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("synced_heart_rate_seq_no", new TableInfo.Column("synced_heart_rate_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("logged_usage_seq_no", new TableInfo.Column("logged_usage_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("logged_charging_seq_no", new TableInfo.Column("logged_charging_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("logged_interval_seq_no", new TableInfo.Column("logged_interval_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("logged_heart_rate_seq_no", new TableInfo.Column("logged_heart_rate_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // device references no table and has no indices, so both expected sets are empty. An index
        // added to the real table would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          // The message names the table and its entity class and prints both the expected and
          // found structures, which shows the column, key or index that differs.
          return new RoomOpenHelper.ValidationResult(false, "device(com.galvemex.health.db.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. So ("device", "CASCADE", "NO ACTION", ...) matches the
        // SQL's ON UPDATE NO ACTION ON DELETE CASCADE even though delete is listed first.
        final HashMap<String, TableInfo.Column> _columnsDeviceVariation = new HashMap<String, TableInfo.Column>(4);
        _columnsDeviceVariation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceVariation.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceVariation.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceVariation.put("is_phone_ear", new TableInfo.Column("is_phone_ear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceVariation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceVariation.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("serial_number"), Arrays.asList("serial_number")));
        final HashSet<TableInfo.Index> _indicesDeviceVariation = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and sort orders. true here matches
        // CREATE UNIQUE INDEX, and the three ASC entries pair with the three columns by position.
        _indicesDeviceVariation.add(new TableInfo.Index("index_device_variation_serial_number_side_is_phone_ear", true, Arrays.asList("serial_number", "side", "is_phone_ear"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDeviceVariation = new TableInfo("device_variation", _columnsDeviceVariation, _foreignKeysDeviceVariation, _indicesDeviceVariation);
        final TableInfo _existingDeviceVariation = TableInfo.read(db, "device_variation");
        if (!_infoDeviceVariation.equals(_existingDeviceVariation)) {
          return new RoomOpenHelper.ValidationResult(false, "device_variation(com.galvemex.health.db.entity.DeviceVariationEntity).\n"
                  + " Expected:\n" + _infoDeviceVariation + "\n"
                  + " Found:\n" + _existingDeviceVariation);
        }
        // seq_number and time_start carry false in the NOT NULL position. Changing the nullability
        // of either in the SQL without changing it here fails validation.
        final HashMap<String, TableInfo.Column> _columnsLogInterval = new HashMap<String, TableInfo.Column>(9);
        _columnsLogInterval.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("time_since_boot", new TableInfo.Column("time_since_boot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("time_start", new TableInfo.Column("time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("time_end", new TableInfo.Column("time_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInterval.put("time_accuracy", new TableInfo.Column("time_accuracy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogInterval = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLogInterval.add(new TableInfo.ForeignKey("device_variation", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        // Both the unique triple index and the plain device_id index are expected, so the set is
        // presized for two.
        final HashSet<TableInfo.Index> _indicesLogInterval = new HashSet<TableInfo.Index>(2);
        _indicesLogInterval.add(new TableInfo.Index("index_log_interval_boot_cycle_id_time_since_boot_duration", true, Arrays.asList("boot_cycle_id", "time_since_boot", "duration"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesLogInterval.add(new TableInfo.Index("index_log_interval_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoLogInterval = new TableInfo("log_interval", _columnsLogInterval, _foreignKeysLogInterval, _indicesLogInterval);
        final TableInfo _existingLogInterval = TableInfo.read(db, "log_interval");
        if (!_infoLogInterval.equals(_existingLogInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "log_interval(com.galvemex.health.db.entity.LogIntervalEntity).\n"
                  + " Expected:\n" + _infoLogInterval + "\n"
                  + " Found:\n" + _existingLogInterval);
        }
        // Expects interval_id to be required, a cascading key to log_interval.id and a unique
        // index on interval_id. The true unique flag is what matches one step row per interval.
        final HashMap<String, TableInfo.Column> _columnsStepCount = new HashMap<String, TableInfo.Column>(5);
        _columnsStepCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepCount.put("low_activity", new TableInfo.Column("low_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepCount.put("medium_activity", new TableInfo.Column("medium_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepCount.put("high_activity", new TableInfo.Column("high_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepCount.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepCount = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStepCount.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStepCount = new HashSet<TableInfo.Index>(1);
        _indicesStepCount.add(new TableInfo.Index("index_step_count_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoStepCount = new TableInfo("step_count", _columnsStepCount, _foreignKeysStepCount, _indicesStepCount);
        final TableInfo _existingStepCount = TableInfo.read(db, "step_count");
        if (!_infoStepCount.equals(_existingStepCount)) {
          return new RoomOpenHelper.ValidationResult(false, "step_count(com.galvemex.health.db.entity.StepCountEntity).\n"
                  + " Expected:\n" + _infoStepCount + "\n"
                  + " Found:\n" + _existingStepCount);
        }
        // The foreign key and unique index mirror those of step_count, pointing interval_id at
        // log_interval.id.
        final HashMap<String, TableInfo.Column> _columnsDistance = new HashMap<String, TableInfo.Column>(4);
        _columnsDistance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistance.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistance.put("walking_distance", new TableInfo.Column("walking_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistance.put("running_distance", new TableInfo.Column("running_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDistance.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDistance = new HashSet<TableInfo.Index>(1);
        _indicesDistance.add(new TableInfo.Index("index_distance_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoDistance = new TableInfo("distance", _columnsDistance, _foreignKeysDistance, _indicesDistance);
        final TableInfo _existingDistance = TableInfo.read(db, "distance");
        if (!_infoDistance.equals(_existingDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "distance(com.galvemex.health.db.entity.DistanceEntity).\n"
                  + " Expected:\n" + _infoDistance + "\n"
                  + " Found:\n" + _existingDistance);
        }
        // All nine columns are required. A new source column needs an entry here with true in the
        // NOT NULL position, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsStreamingTime = new HashMap<String, TableInfo.Column>(9);
        _columnsStreamingTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("media_streamer", new TableInfo.Column("media_streamer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("bt_a2dp", new TableInfo.Column("bt_a2dp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("bt_hfp_phone", new TableInfo.Column("bt_hfp_phone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("bt_hfp_voice_assistance", new TableInfo.Column("bt_hfp_voice_assistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("roger_school", new TableInfo.Column("roger_school", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("roger_adult", new TableInfo.Column("roger_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamingTime.put("airstream_mic", new TableInfo.Column("airstream_mic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamingTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStreamingTime.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStreamingTime = new HashSet<TableInfo.Index>(1);
        _indicesStreamingTime.add(new TableInfo.Index("index_streaming_time_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoStreamingTime = new TableInfo("streaming_time", _columnsStreamingTime, _foreignKeysStreamingTime, _indicesStreamingTime);
        final TableInfo _existingStreamingTime = TableInfo.read(db, "streaming_time");
        if (!_infoStreamingTime.equals(_existingStreamingTime)) {
          return new RoomOpenHelper.ValidationResult(false, "streaming_time(com.galvemex.health.db.entity.StreamingTimeEntity).\n"
                  + " Expected:\n" + _infoStreamingTime + "\n"
                  + " Found:\n" + _existingStreamingTime);
        }
        // The order of entries in the column map does not matter, because TableInfo compares
        // columns by name rather than by position.
        final HashMap<String, TableInfo.Column> _columnsActivityLevelTime = new HashMap<String, TableInfo.Column>(9);
        _columnsActivityLevelTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("no_activity", new TableInfo.Column("no_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("low_activity", new TableInfo.Column("low_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("medium_activity", new TableInfo.Column("medium_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("high_activity", new TableInfo.Column("high_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("off_body_detection", new TableInfo.Column("off_body_detection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("recumbent_position", new TableInfo.Column("recumbent_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLevelTime.put("upright_position", new TableInfo.Column("upright_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityLevelTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActivityLevelTime.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActivityLevelTime = new HashSet<TableInfo.Index>(1);
        _indicesActivityLevelTime.add(new TableInfo.Index("index_activity_level_time_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoActivityLevelTime = new TableInfo("activity_level_time", _columnsActivityLevelTime, _foreignKeysActivityLevelTime, _indicesActivityLevelTime);
        final TableInfo _existingActivityLevelTime = TableInfo.read(db, "activity_level_time");
        if (!_infoActivityLevelTime.equals(_existingActivityLevelTime)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_level_time(com.galvemex.health.db.entity.ActivityLevelTimeEntity).\n"
                  + " Expected:\n" + _infoActivityLevelTime + "\n"
                  + " Found:\n" + _existingActivityLevelTime);
        }
        // id has primary-key position 1 just like the AUTOINCREMENT tables. TableInfo does not
        // record AUTOINCREMENT, so that difference between boot_cycle and the others is not
        // checked.
        final HashMap<String, TableInfo.Column> _columnsBootCycle = new HashMap<String, TableInfo.Column>(7);
        _columnsBootCycle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("charging_duration", new TableInfo.Column("charging_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("discharging_duration", new TableInfo.Column("discharging_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("device_serial_number", new TableInfo.Column("device_serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("time_start", new TableInfo.Column("time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("time_end", new TableInfo.Column("time_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootCycle.put("time_accuracy", new TableInfo.Column("time_accuracy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The cascading key uses device_serial_number against device.serial_number, with NO ACTION
        // on update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBootCycle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBootCycle.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("device_serial_number"), Arrays.asList("serial_number")));
        final HashSet<TableInfo.Index> _indicesBootCycle = new HashSet<TableInfo.Index>(1);
        _indicesBootCycle.add(new TableInfo.Index("index_boot_cycle_device_serial_number", false, Arrays.asList("device_serial_number"), Arrays.asList("ASC")));
        final TableInfo _infoBootCycle = new TableInfo("boot_cycle", _columnsBootCycle, _foreignKeysBootCycle, _indicesBootCycle);
        final TableInfo _existingBootCycle = TableInfo.read(db, "boot_cycle");
        if (!_infoBootCycle.equals(_existingBootCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "boot_cycle(com.galvemex.health.db.entity.BootCycleEntity).\n"
                  + " Expected:\n" + _infoBootCycle + "\n"
                  + " Found:\n" + _existingBootCycle);
        }
        // Same expectations as log_interval under different table and index names, with device_id
        // tied to device_variation.id.
        final HashMap<String, TableInfo.Column> _columnsUsageTime = new HashMap<String, TableInfo.Column>(9);
        _columnsUsageTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("time_since_boot", new TableInfo.Column("time_since_boot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("time_start", new TableInfo.Column("time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("time_end", new TableInfo.Column("time_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTime.put("time_accuracy", new TableInfo.Column("time_accuracy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsageTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUsageTime.add(new TableInfo.ForeignKey("device_variation", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsageTime = new HashSet<TableInfo.Index>(2);
        _indicesUsageTime.add(new TableInfo.Index("index_usage_time_boot_cycle_id_time_since_boot_duration", true, Arrays.asList("boot_cycle_id", "time_since_boot", "duration"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesUsageTime.add(new TableInfo.Index("index_usage_time_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoUsageTime = new TableInfo("usage_time", _columnsUsageTime, _foreignKeysUsageTime, _indicesUsageTime);
        final TableInfo _existingUsageTime = TableInfo.read(db, "usage_time");
        if (!_infoUsageTime.equals(_existingUsageTime)) {
          return new RoomOpenHelper.ValidationResult(false, "usage_time(com.galvemex.health.db.entity.UsageTimeEntity).\n"
                  + " Expected:\n" + _infoUsageTime + "\n"
                  + " Found:\n" + _existingUsageTime);
        }
        // weight and height are REAL. Every column except id and created_at carries a false NOT
        // NULL flag, matching the nullable columns in the SQL.
        final HashMap<String, TableInfo.Column> _columnsHealthProfile = new HashMap<String, TableInfo.Column>(6);
        _columnsHealthProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthProfile.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthProfile.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthProfile.put("height", new TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthProfile.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthProfile = new HashSet<TableInfo.Index>(1);
        _indicesHealthProfile.add(new TableInfo.Index("index_health_profile_created_at", true, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final TableInfo _infoHealthProfile = new TableInfo("health_profile", _columnsHealthProfile, _foreignKeysHealthProfile, _indicesHealthProfile);
        final TableInfo _existingHealthProfile = TableInfo.read(db, "health_profile");
        if (!_infoHealthProfile.equals(_existingHealthProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "health_profile(com.galvemex.health.db.entity.HealthProfileEntity).\n"
                  + " Expected:\n" + _infoHealthProfile + "\n"
                  + " Found:\n" + _existingHealthProfile);
        }
        // sequence_number is nullable here, while cache_heart_rate requires its sequence_number.
        final HashMap<String, TableInfo.Column> _columnsHeartRate = new HashMap<String, TableInfo.Column>(12);
        _columnsHeartRate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("quality_factor", new TableInfo.Column("quality_factor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("measurement_mode", new TableInfo.Column("measurement_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("time_start", new TableInfo.Column("time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("time_end", new TableInfo.Column("time_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRate.put("time_accuracy", new TableInfo.Column("time_accuracy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHeartRate.add(new TableInfo.ForeignKey("device_variation", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        // Expects the unique (boot_cycle_id, start_time) index and the plain device_id index; the
        // unique one covers only those two columns.
        final HashSet<TableInfo.Index> _indicesHeartRate = new HashSet<TableInfo.Index>(2);
        _indicesHeartRate.add(new TableInfo.Index("index_heart_rate_boot_cycle_id_start_time", true, Arrays.asList("boot_cycle_id", "start_time"), Arrays.asList("ASC", "ASC")));
        _indicesHeartRate.add(new TableInfo.Index("index_heart_rate_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoHeartRate = new TableInfo("heart_rate", _columnsHeartRate, _foreignKeysHeartRate, _indicesHeartRate);
        final TableInfo _existingHeartRate = TableInfo.read(db, "heart_rate");
        if (!_infoHeartRate.equals(_existingHeartRate)) {
          return new RoomOpenHelper.ValidationResult(false, "heart_rate(com.galvemex.health.db.entity.HeartRateEntity).\n"
                  + " Expected:\n" + _infoHeartRate + "\n"
                  + " Found:\n" + _existingHeartRate);
        }
        // Six required columns, with the same per-interval cascade and unique interval_id index as
        // the other metric tables.
        final HashMap<String, TableInfo.Column> _columnsEnergy = new HashMap<String, TableInfo.Column>(6);
        _columnsEnergy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergy.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergy.put("normal", new TableInfo.Column("normal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergy.put("resting", new TableInfo.Column("resting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergy.put("exercise_minutes_automatic", new TableInfo.Column("exercise_minutes_automatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergy.put("exercise_minutes_manual", new TableInfo.Column("exercise_minutes_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnergy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEnergy.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEnergy = new HashSet<TableInfo.Index>(1);
        _indicesEnergy.add(new TableInfo.Index("index_energy_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoEnergy = new TableInfo("energy", _columnsEnergy, _foreignKeysEnergy, _indicesEnergy);
        final TableInfo _existingEnergy = TableInfo.read(db, "energy");
        if (!_infoEnergy.equals(_existingEnergy)) {
          return new RoomOpenHelper.ValidationResult(false, "energy(com.galvemex.health.db.entity.EnergyEntity).\n"
                  + " Expected:\n" + _infoEnergy + "\n"
                  + " Found:\n" + _existingEnergy);
        }
        // Primary-key positions 1 for device_id and 2 for time reproduce PRIMARY KEY(device_id,
        // time). Swapping the column order in the SQL changes these positions and fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsLiveHeartRate = new HashMap<String, TableInfo.Column>(4);
        _columnsLiveHeartRate.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveHeartRate.put("quality_factor", new TableInfo.Column("quality_factor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveHeartRate.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveHeartRate.put("time", new TableInfo.Column("time", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveHeartRate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiveHeartRate.add(new TableInfo.ForeignKey("device_variation", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLiveHeartRate = new HashSet<TableInfo.Index>(1);
        _indicesLiveHeartRate.add(new TableInfo.Index("index_live_heart_rate_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoLiveHeartRate = new TableInfo("live_heart_rate", _columnsLiveHeartRate, _foreignKeysLiveHeartRate, _indicesLiveHeartRate);
        final TableInfo _existingLiveHeartRate = TableInfo.read(db, "live_heart_rate");
        if (!_infoLiveHeartRate.equals(_existingLiveHeartRate)) {
          return new RoomOpenHelper.ValidationResult(false, "live_heart_rate(com.galvemex.health.db.entity.LiveHeartRateEntity).\n"
                  + " Expected:\n" + _infoLiveHeartRate + "\n"
                  + " Found:\n" + _existingLiveHeartRate);
        }
        // Ten required columns, input_level included, with the per-interval cascade and a unique
        // interval_id index.
        final HashMap<String, TableInfo.Column> _columnsAmbientTime = new HashMap<String, TableInfo.Column>(10);
        _columnsAmbientTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("speech_in_quiet", new TableInfo.Column("speech_in_quiet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("quiet", new TableInfo.Column("quiet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("speech_in_noise", new TableInfo.Column("speech_in_noise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("noise", new TableInfo.Column("noise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("reverberant_speech", new TableInfo.Column("reverberant_speech", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("in_car", new TableInfo.Column("in_car", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("music", new TableInfo.Column("music", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientTime.put("input_level", new TableInfo.Column("input_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmbientTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAmbientTime.add(new TableInfo.ForeignKey("log_interval", "CASCADE", "NO ACTION", Arrays.asList("interval_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAmbientTime = new HashSet<TableInfo.Index>(1);
        _indicesAmbientTime.add(new TableInfo.Index("index_ambient_time_interval_id", true, Arrays.asList("interval_id"), Arrays.asList("ASC")));
        final TableInfo _infoAmbientTime = new TableInfo("ambient_time", _columnsAmbientTime, _foreignKeysAmbientTime, _indicesAmbientTime);
        final TableInfo _existingAmbientTime = TableInfo.read(db, "ambient_time");
        if (!_infoAmbientTime.equals(_existingAmbientTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ambient_time(com.galvemex.health.db.entity.AmbientTimeEntity).\n"
                  + " Expected:\n" + _infoAmbientTime + "\n"
                  + " Found:\n" + _existingAmbientTime);
        }
        // id is a TEXT primary key. device_id is also TEXT, and its foreign key targets
        // device.serial_number rather than an integer id.
        final HashMap<String, TableInfo.Column> _columnsHealthLogCacheState = new HashMap<String, TableInfo.Column>(6);
        _columnsHealthLogCacheState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthLogCacheState.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthLogCacheState.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthLogCacheState.put("metric_type", new TableInfo.Column("metric_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthLogCacheState.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthLogCacheState.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthLogCacheState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHealthLogCacheState.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("serial_number")));
        final HashSet<TableInfo.Index> _indicesHealthLogCacheState = new HashSet<TableInfo.Index>(1);
        _indicesHealthLogCacheState.add(new TableInfo.Index("index_health_log_cache_state_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoHealthLogCacheState = new TableInfo("health_log_cache_state", _columnsHealthLogCacheState, _foreignKeysHealthLogCacheState, _indicesHealthLogCacheState);
        final TableInfo _existingHealthLogCacheState = TableInfo.read(db, "health_log_cache_state");
        if (!_infoHealthLogCacheState.equals(_existingHealthLogCacheState)) {
          return new RoomOpenHelper.ValidationResult(false, "health_log_cache_state(com.galvemex.health.db.entity.HealthLogCacheStateEntity).\n"
                  + " Expected:\n" + _infoHealthLogCacheState + "\n"
                  + " Found:\n" + _existingHealthLogCacheState);
        }
        // No foreign keys are expected, only the unique changed_at index.
        final HashMap<String, TableInfo.Column> _columnsSyncEnabledState = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncEnabledState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncEnabledState.put("changed_at", new TableInfo.Column("changed_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncEnabledState.put("sync_state", new TableInfo.Column("sync_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncEnabledState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncEnabledState = new HashSet<TableInfo.Index>(1);
        _indicesSyncEnabledState.add(new TableInfo.Index("index_sync_enabled_state_changed_at", true, Arrays.asList("changed_at"), Arrays.asList("ASC")));
        final TableInfo _infoSyncEnabledState = new TableInfo("sync_enabled_state", _columnsSyncEnabledState, _foreignKeysSyncEnabledState, _indicesSyncEnabledState);
        final TableInfo _existingSyncEnabledState = TableInfo.read(db, "sync_enabled_state");
        if (!_infoSyncEnabledState.equals(_existingSyncEnabledState)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_enabled_state(com.galvemex.health.db.entity.SyncEnabledStateEntity).\n"
                  + " Expected:\n" + _infoSyncEnabledState + "\n"
                  + " Found:\n" + _existingSyncEnabledState);
        }
        // device_id is TEXT and its key points to device.serial_number. interval_id is a plain
        // required integer with no key, so nothing links it to log_interval.
        final HashMap<String, TableInfo.Column> _columnsCurrentIntervalContexts = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrentIntervalContexts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentIntervalContexts.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentIntervalContexts.put("interval_id", new TableInfo.Column("interval_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentIntervalContexts.put("logging_type", new TableInfo.Column("logging_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentIntervalContexts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCurrentIntervalContexts.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("serial_number")));
        final HashSet<TableInfo.Index> _indicesCurrentIntervalContexts = new HashSet<TableInfo.Index>(1);
        _indicesCurrentIntervalContexts.add(new TableInfo.Index("index_current_interval_contexts_device_id_logging_type", true, Arrays.asList("device_id", "logging_type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCurrentIntervalContexts = new TableInfo("current_interval_contexts", _columnsCurrentIntervalContexts, _foreignKeysCurrentIntervalContexts, _indicesCurrentIntervalContexts);
        final TableInfo _existingCurrentIntervalContexts = TableInfo.read(db, "current_interval_contexts");
        if (!_infoCurrentIntervalContexts.equals(_existingCurrentIntervalContexts)) {
          return new RoomOpenHelper.ValidationResult(false, "current_interval_contexts(com.galvemex.health.db.entity.CurrentIntervalContextEntity).\n"
                  + " Expected:\n" + _infoCurrentIntervalContexts + "\n"
                  + " Found:\n" + _existingCurrentIntervalContexts);
        }
        // The only ForeignKey here built with CASCADE for both actions, matching ON UPDATE CASCADE
        // ON DELETE CASCADE. Two indices are expected: the single-column non-unique one and the
        // unique pair.
        final HashMap<String, TableInfo.Column> _columnsSchemaConsentState = new HashMap<String, TableInfo.Column>(6);
        _columnsSchemaConsentState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemaConsentState.put("device_serial_number", new TableInfo.Column("device_serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemaConsentState.put("schema_id", new TableInfo.Column("schema_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemaConsentState.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemaConsentState.put("is_consented", new TableInfo.Column("is_consented", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemaConsentState.put("should_bump_sequence_number", new TableInfo.Column("should_bump_sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchemaConsentState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSchemaConsentState.add(new TableInfo.ForeignKey("device", "CASCADE", "CASCADE", Arrays.asList("device_serial_number"), Arrays.asList("serial_number")));
        final HashSet<TableInfo.Index> _indicesSchemaConsentState = new HashSet<TableInfo.Index>(2);
        _indicesSchemaConsentState.add(new TableInfo.Index("index_schema_consent_state_device_serial_number", false, Arrays.asList("device_serial_number"), Arrays.asList("ASC")));
        _indicesSchemaConsentState.add(new TableInfo.Index("index_schema_consent_state_device_serial_number_schema_id", true, Arrays.asList("device_serial_number", "schema_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSchemaConsentState = new TableInfo("schema_consent_state", _columnsSchemaConsentState, _foreignKeysSchemaConsentState, _indicesSchemaConsentState);
        final TableInfo _existingSchemaConsentState = TableInfo.read(db, "schema_consent_state");
        if (!_infoSchemaConsentState.equals(_existingSchemaConsentState)) {
          return new RoomOpenHelper.ValidationResult(false, "schema_consent_state(com.galvemex.health.db.entity.SchemaConsentState).\n"
                  + " Expected:\n" + _infoSchemaConsentState + "\n"
                  + " Found:\n" + _existingSchemaConsentState);
        }
        // From here on the primary keys carry table-specific names such as
        // cache_boot_cycle_state_id instead of id. Each cache child table expects a cascading key
        // to cache_device_data_sets.cache_data_set_id and a non-unique index on its parent column.
        final HashMap<String, TableInfo.Column> _columnsCacheBootCycleStates = new HashMap<String, TableInfo.Column>(5);
        _columnsCacheBootCycleStates.put("cache_boot_cycle_state_id", new TableInfo.Column("cache_boot_cycle_state_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheBootCycleStates.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheBootCycleStates.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheBootCycleStates.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheBootCycleStates.put("charging_state", new TableInfo.Column("charging_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheBootCycleStates = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheBootCycleStates.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheBootCycleStates = new HashSet<TableInfo.Index>(1);
        _indicesCacheBootCycleStates.add(new TableInfo.Index("index_cache_boot_cycle_states_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheBootCycleStates = new TableInfo("cache_boot_cycle_states", _columnsCacheBootCycleStates, _foreignKeysCacheBootCycleStates, _indicesCacheBootCycleStates);
        final TableInfo _existingCacheBootCycleStates = TableInfo.read(db, "cache_boot_cycle_states");
        if (!_infoCacheBootCycleStates.equals(_existingCacheBootCycleStates)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_boot_cycle_states(com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity).\n"
                  + " Expected:\n" + _infoCacheBootCycleStates + "\n"
                  + " Found:\n" + _existingCacheBootCycleStates);
        }
        // state is text and sequence_number is required, beside the boot cycle, start time and
        // duration columns.
        final HashMap<String, TableInfo.Column> _columnsCacheChargingPeriods = new HashMap<String, TableInfo.Column>(7);
        _columnsCacheChargingPeriods.put("cache_charging_period_id", new TableInfo.Column("cache_charging_period_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheChargingPeriods.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheChargingPeriods = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheChargingPeriods.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheChargingPeriods = new HashSet<TableInfo.Index>(1);
        _indicesCacheChargingPeriods.add(new TableInfo.Index("index_cache_charging_periods_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheChargingPeriods = new TableInfo("cache_charging_periods", _columnsCacheChargingPeriods, _foreignKeysCacheChargingPeriods, _indicesCacheChargingPeriods);
        final TableInfo _existingCacheChargingPeriods = TableInfo.read(db, "cache_charging_periods");
        if (!_infoCacheChargingPeriods.equals(_existingCacheChargingPeriods)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_charging_periods(com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity).\n"
                  + " Expected:\n" + _infoCacheChargingPeriods + "\n"
                  + " Found:\n" + _existingCacheChargingPeriods);
        }
        // The same four profile fields as health_profile, but flagged NOT NULL. A health_profile
        // row with a null weight, for example, cannot be copied into this table as is.
        final HashMap<String, TableInfo.Column> _columnsCacheHealthProfiles = new HashMap<String, TableInfo.Column>(6);
        _columnsCacheHealthProfiles.put("cached_health_profile_id", new TableInfo.Column("cached_health_profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHealthProfiles.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHealthProfiles.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHealthProfiles.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHealthProfiles.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHealthProfiles.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheHealthProfiles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheHealthProfiles.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheHealthProfiles = new HashSet<TableInfo.Index>(1);
        _indicesCacheHealthProfiles.add(new TableInfo.Index("index_cache_health_profiles_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheHealthProfiles = new TableInfo("cache_health_profiles", _columnsCacheHealthProfiles, _foreignKeysCacheHealthProfiles, _indicesCacheHealthProfiles);
        final TableInfo _existingCacheHealthProfiles = TableInfo.read(db, "cache_health_profiles");
        if (!_infoCacheHealthProfiles.equals(_existingCacheHealthProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_health_profiles(com.galvemex.health.db.cache.entity.CacheHealthProfileEntity).\n"
                  + " Expected:\n" + _infoCacheHealthProfiles + "\n"
                  + " Found:\n" + _existingCacheHealthProfiles);
        }
        // No foreign keys, and one unique index over (device_serial_number, type) on which
        // last_read_charging_periods depends.
        final HashMap<String, TableInfo.Column> _columnsCacheDataSetContexts = new HashMap<String, TableInfo.Column>(9);
        _columnsCacheDataSetContexts.put("cache_data_set_context_id", new TableInfo.Column("cache_data_set_context_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("device_serial_number", new TableInfo.Column("device_serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("fitting_date", new TableInfo.Column("fitting_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("read_at", new TableInfo.Column("read_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("charging_seq_no", new TableInfo.Column("charging_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("usage_seq_no", new TableInfo.Column("usage_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("interval_seq_no", new TableInfo.Column("interval_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("heart_rate_seq_no", new TableInfo.Column("heart_rate_seq_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDataSetContexts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheDataSetContexts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheDataSetContexts = new HashSet<TableInfo.Index>(1);
        _indicesCacheDataSetContexts.add(new TableInfo.Index("index_cache_data_set_contexts_device_serial_number_type", true, Arrays.asList("device_serial_number", "type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCacheDataSetContexts = new TableInfo("cache_data_set_contexts", _columnsCacheDataSetContexts, _foreignKeysCacheDataSetContexts, _indicesCacheDataSetContexts);
        final TableInfo _existingCacheDataSetContexts = TableInfo.read(db, "cache_data_set_contexts");
        if (!_infoCacheDataSetContexts.equals(_existingCacheDataSetContexts)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_data_set_contexts(com.galvemex.health.db.cache.entity.DataSetContextEntity).\n"
                  + " Expected:\n" + _infoCacheDataSetContexts + "\n"
                  + " Found:\n" + _existingCacheDataSetContexts);
        }
        // Composite primary-key positions 1 and 2, and a two-column foreign key. Its column lists
        // pair device_serial_number with device_serial_number and data_set_context_type with type
        // by position. The expected index set is empty.
        final HashMap<String, TableInfo.Column> _columnsLastReadChargingPeriods = new HashMap<String, TableInfo.Column>(7);
        _columnsLastReadChargingPeriods.put("device_serial_number", new TableInfo.Column("device_serial_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("data_set_context_type", new TableInfo.Column("data_set_context_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadChargingPeriods.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastReadChargingPeriods = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLastReadChargingPeriods.add(new TableInfo.ForeignKey("cache_data_set_contexts", "CASCADE", "NO ACTION", Arrays.asList("device_serial_number", "data_set_context_type"), Arrays.asList("device_serial_number", "type")));
        final HashSet<TableInfo.Index> _indicesLastReadChargingPeriods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastReadChargingPeriods = new TableInfo("last_read_charging_periods", _columnsLastReadChargingPeriods, _foreignKeysLastReadChargingPeriods, _indicesLastReadChargingPeriods);
        final TableInfo _existingLastReadChargingPeriods = TableInfo.read(db, "last_read_charging_periods");
        if (!_infoLastReadChargingPeriods.equals(_existingLastReadChargingPeriods)) {
          return new RoomOpenHelper.ValidationResult(false, "last_read_charging_periods(com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity).\n"
                  + " Expected:\n" + _infoLastReadChargingPeriods + "\n"
                  + " Found:\n" + _existingLastReadChargingPeriods);
        }
        // The parent of the cache tables expects neither foreign keys nor indices.
        final HashMap<String, TableInfo.Column> _columnsCacheDeviceDataSets = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheDeviceDataSets.put("cache_data_set_id", new TableInfo.Column("cache_data_set_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDataSets.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDataSets.put("read_at", new TableInfo.Column("read_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDataSets.put("fitting_date", new TableInfo.Column("fitting_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheDeviceDataSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheDeviceDataSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheDeviceDataSets = new TableInfo("cache_device_data_sets", _columnsCacheDeviceDataSets, _foreignKeysCacheDeviceDataSets, _indicesCacheDeviceDataSets);
        final TableInfo _existingCacheDeviceDataSets = TableInfo.read(db, "cache_device_data_sets");
        if (!_infoCacheDeviceDataSets.equals(_existingCacheDeviceDataSets)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_device_data_sets(com.galvemex.health.db.cache.entity.DeviceDataSetEntity).\n"
                  + " Expected:\n" + _infoCacheDeviceDataSets + "\n"
                  + " Found:\n" + _existingCacheDeviceDataSets);
        }
        // Eight required columns. context_id is TEXT and carries no key of its own.
        final HashMap<String, TableInfo.Column> _columnsCacheDeviceDescriptions = new HashMap<String, TableInfo.Column>(8);
        _columnsCacheDeviceDescriptions.put("cached_device_description_id", new TableInfo.Column("cached_device_description_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("context_id", new TableInfo.Column("context_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("is_phone_ear", new TableInfo.Column("is_phone_ear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("product_key", new TableInfo.Column("product_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheDeviceDescriptions.put("product_version", new TableInfo.Column("product_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheDeviceDescriptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheDeviceDescriptions.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheDeviceDescriptions = new HashSet<TableInfo.Index>(1);
        _indicesCacheDeviceDescriptions.add(new TableInfo.Index("index_cache_device_descriptions_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheDeviceDescriptions = new TableInfo("cache_device_descriptions", _columnsCacheDeviceDescriptions, _foreignKeysCacheDeviceDescriptions, _indicesCacheDeviceDescriptions);
        final TableInfo _existingCacheDeviceDescriptions = TableInfo.read(db, "cache_device_descriptions");
        if (!_infoCacheDeviceDescriptions.equals(_existingCacheDeviceDescriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_device_descriptions(com.galvemex.health.db.cache.entity.DeviceDescriptionEntity).\n"
                  + " Expected:\n" + _infoCacheDeviceDescriptions + "\n"
                  + " Found:\n" + _existingCacheDeviceDescriptions);
        }
        // The parent column is data_set_id here, and both the foreign key and the index are
        // expected on that name.
        final HashMap<String, TableInfo.Column> _columnsDataSetConsent = new HashMap<String, TableInfo.Column>(3);
        _columnsDataSetConsent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSetConsent.put("data_set_id", new TableInfo.Column("data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSetConsent.put("schema_id", new TableInfo.Column("schema_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSetConsent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDataSetConsent.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesDataSetConsent = new HashSet<TableInfo.Index>(1);
        _indicesDataSetConsent.add(new TableInfo.Index("index_data_set_consent_data_set_id", false, Arrays.asList("data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoDataSetConsent = new TableInfo("data_set_consent", _columnsDataSetConsent, _foreignKeysDataSetConsent, _indicesDataSetConsent);
        final TableInfo _existingDataSetConsent = TableInfo.read(db, "data_set_consent");
        if (!_infoDataSetConsent.equals(_existingDataSetConsent)) {
          return new RoomOpenHelper.ValidationResult(false, "data_set_consent(com.galvemex.health.db.cache.entity.DataSetConsentEntity).\n"
                  + " Expected:\n" + _infoDataSetConsent + "\n"
                  + " Found:\n" + _existingDataSetConsent);
        }
        // Ten columns: the counters of activity_level_time with device_data_set_id in place of
        // interval_id, plus a required sequence_number.
        final HashMap<String, TableInfo.Column> _columnsCacheActivityTime = new HashMap<String, TableInfo.Column>(10);
        _columnsCacheActivityTime.put("cache_activity_time_id", new TableInfo.Column("cache_activity_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("no_activity", new TableInfo.Column("no_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("low_activity", new TableInfo.Column("low_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("medium_activity", new TableInfo.Column("medium_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("high_activity", new TableInfo.Column("high_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("off_body_detection", new TableInfo.Column("off_body_detection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("recumbent_position", new TableInfo.Column("recumbent_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("upright_position", new TableInfo.Column("upright_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheActivityTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheActivityTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheActivityTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheActivityTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheActivityTime.add(new TableInfo.Index("index_cache_activity_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheActivityTime = new TableInfo("cache_activity_time", _columnsCacheActivityTime, _foreignKeysCacheActivityTime, _indicesCacheActivityTime);
        final TableInfo _existingCacheActivityTime = TableInfo.read(db, "cache_activity_time");
        if (!_infoCacheActivityTime.equals(_existingCacheActivityTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_activity_time(com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity).\n"
                  + " Expected:\n" + _infoCacheActivityTime + "\n"
                  + " Found:\n" + _existingCacheActivityTime);
        }
        // Eleven columns: the counters of ambient_time with device_data_set_id and a required
        // sequence_number.
        final HashMap<String, TableInfo.Column> _columnsCacheAmbientTime = new HashMap<String, TableInfo.Column>(11);
        _columnsCacheAmbientTime.put("cache_ambient_time_id", new TableInfo.Column("cache_ambient_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("speech_in_quiet", new TableInfo.Column("speech_in_quiet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("quiet", new TableInfo.Column("quiet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("speech_in_noise", new TableInfo.Column("speech_in_noise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("noise", new TableInfo.Column("noise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("reverberant_speech", new TableInfo.Column("reverberant_speech", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("in_car", new TableInfo.Column("in_car", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("music", new TableInfo.Column("music", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("input_level", new TableInfo.Column("input_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheAmbientTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheAmbientTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheAmbientTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheAmbientTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheAmbientTime.add(new TableInfo.Index("index_cache_ambient_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheAmbientTime = new TableInfo("cache_ambient_time", _columnsCacheAmbientTime, _foreignKeysCacheAmbientTime, _indicesCacheAmbientTime);
        final TableInfo _existingCacheAmbientTime = TableInfo.read(db, "cache_ambient_time");
        if (!_infoCacheAmbientTime.equals(_existingCacheAmbientTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_ambient_time(com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity).\n"
                  + " Expected:\n" + _infoCacheAmbientTime + "\n"
                  + " Found:\n" + _existingCacheAmbientTime);
        }
        // Seven columns: the counters of energy with device_data_set_id and a required
        // sequence_number.
        final HashMap<String, TableInfo.Column> _columnsCacheEnergy = new HashMap<String, TableInfo.Column>(7);
        _columnsCacheEnergy.put("cache_energy_id", new TableInfo.Column("cache_energy_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("normal", new TableInfo.Column("normal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("resting", new TableInfo.Column("resting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("exercise_minutes_automatic", new TableInfo.Column("exercise_minutes_automatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("exercise_minutes_manual", new TableInfo.Column("exercise_minutes_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEnergy.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheEnergy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheEnergy.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheEnergy = new HashSet<TableInfo.Index>(1);
        _indicesCacheEnergy.add(new TableInfo.Index("index_cache_energy_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheEnergy = new TableInfo("cache_energy", _columnsCacheEnergy, _foreignKeysCacheEnergy, _indicesCacheEnergy);
        final TableInfo _existingCacheEnergy = TableInfo.read(db, "cache_energy");
        if (!_infoCacheEnergy.equals(_existingCacheEnergy)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_energy(com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity).\n"
                  + " Expected:\n" + _infoCacheEnergy + "\n"
                  + " Found:\n" + _existingCacheEnergy);
        }
        // Four columns, holding running_distance alone with its data set and sequence number.
        final HashMap<String, TableInfo.Column> _columnsCacheRunningDistance = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheRunningDistance.put("cache_running_distance_id", new TableInfo.Column("cache_running_distance_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRunningDistance.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRunningDistance.put("running_distance", new TableInfo.Column("running_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRunningDistance.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheRunningDistance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheRunningDistance.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheRunningDistance = new HashSet<TableInfo.Index>(1);
        _indicesCacheRunningDistance.add(new TableInfo.Index("index_cache_running_distance_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheRunningDistance = new TableInfo("cache_running_distance", _columnsCacheRunningDistance, _foreignKeysCacheRunningDistance, _indicesCacheRunningDistance);
        final TableInfo _existingCacheRunningDistance = TableInfo.read(db, "cache_running_distance");
        if (!_infoCacheRunningDistance.equals(_existingCacheRunningDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_running_distance(com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity).\n"
                  + " Expected:\n" + _infoCacheRunningDistance + "\n"
                  + " Found:\n" + _existingCacheRunningDistance);
        }
        // Six columns: the three step counters, the data set link and a required sequence_number.
        final HashMap<String, TableInfo.Column> _columnsCacheStepCount = new HashMap<String, TableInfo.Column>(6);
        _columnsCacheStepCount.put("cache_step_count_id", new TableInfo.Column("cache_step_count_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStepCount.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStepCount.put("low_activity", new TableInfo.Column("low_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStepCount.put("medium_activity", new TableInfo.Column("medium_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStepCount.put("high_activity", new TableInfo.Column("high_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStepCount.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheStepCount = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheStepCount.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheStepCount = new HashSet<TableInfo.Index>(1);
        _indicesCacheStepCount.add(new TableInfo.Index("index_cache_step_count_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheStepCount = new TableInfo("cache_step_count", _columnsCacheStepCount, _foreignKeysCacheStepCount, _indicesCacheStepCount);
        final TableInfo _existingCacheStepCount = TableInfo.read(db, "cache_step_count");
        if (!_infoCacheStepCount.equals(_existingCacheStepCount)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_step_count(com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity).\n"
                  + " Expected:\n" + _infoCacheStepCount + "\n"
                  + " Found:\n" + _existingCacheStepCount);
        }
        // Ten columns: the streaming-source counters, the data set link and a required
        // sequence_number.
        final HashMap<String, TableInfo.Column> _columnsCacheStreamingTime = new HashMap<String, TableInfo.Column>(10);
        _columnsCacheStreamingTime.put("cache_streaming_time_id", new TableInfo.Column("cache_streaming_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("media_streamer", new TableInfo.Column("media_streamer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("bt_a2dp", new TableInfo.Column("bt_a2dp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("bt_hfp_phone", new TableInfo.Column("bt_hfp_phone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("bt_hfp_voice_assistance", new TableInfo.Column("bt_hfp_voice_assistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("roger_school", new TableInfo.Column("roger_school", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("roger_adult", new TableInfo.Column("roger_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("airstream_mic", new TableInfo.Column("airstream_mic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheStreamingTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheStreamingTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheStreamingTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheStreamingTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheStreamingTime.add(new TableInfo.Index("index_cache_streaming_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheStreamingTime = new TableInfo("cache_streaming_time", _columnsCacheStreamingTime, _foreignKeysCacheStreamingTime, _indicesCacheStreamingTime);
        final TableInfo _existingCacheStreamingTime = TableInfo.read(db, "cache_streaming_time");
        if (!_infoCacheStreamingTime.equals(_existingCacheStreamingTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_streaming_time(com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity).\n"
                  + " Expected:\n" + _infoCacheStreamingTime + "\n"
                  + " Found:\n" + _existingCacheStreamingTime);
        }
        // Six required columns. The failure message names CacheIntervalEntity as the entity behind
        // cache_usage_time.
        final HashMap<String, TableInfo.Column> _columnsCacheUsageTime = new HashMap<String, TableInfo.Column>(6);
        _columnsCacheUsageTime.put("cache_usage_time_id", new TableInfo.Column("cache_usage_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsageTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsageTime.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsageTime.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsageTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsageTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUsageTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUsageTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheUsageTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheUsageTime.add(new TableInfo.Index("index_cache_usage_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheUsageTime = new TableInfo("cache_usage_time", _columnsCacheUsageTime, _foreignKeysCacheUsageTime, _indicesCacheUsageTime);
        final TableInfo _existingCacheUsageTime = TableInfo.read(db, "cache_usage_time");
        if (!_infoCacheUsageTime.equals(_existingCacheUsageTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_usage_time(com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity).\n"
                  + " Expected:\n" + _infoCacheUsageTime + "\n"
                  + " Found:\n" + _existingCacheUsageTime);
        }
        // Four columns, holding walking_distance alone with its data set and sequence number.
        final HashMap<String, TableInfo.Column> _columnsCacheWalkingDistance = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheWalkingDistance.put("cache_walking_distance_id", new TableInfo.Column("cache_walking_distance_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheWalkingDistance.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheWalkingDistance.put("walking_distance", new TableInfo.Column("walking_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheWalkingDistance.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheWalkingDistance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheWalkingDistance.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheWalkingDistance = new HashSet<TableInfo.Index>(1);
        _indicesCacheWalkingDistance.add(new TableInfo.Index("index_cache_walking_distance_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheWalkingDistance = new TableInfo("cache_walking_distance", _columnsCacheWalkingDistance, _foreignKeysCacheWalkingDistance, _indicesCacheWalkingDistance);
        final TableInfo _existingCacheWalkingDistance = TableInfo.read(db, "cache_walking_distance");
        if (!_infoCacheWalkingDistance.equals(_existingCacheWalkingDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_walking_distance(com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity).\n"
                  + " Expected:\n" + _infoCacheWalkingDistance + "\n"
                  + " Found:\n" + _existingCacheWalkingDistance);
        }
        // Eight columns. There is no duration column, and apart from the parent index no index is
        // expected.
        final HashMap<String, TableInfo.Column> _columnsCacheHeartRate = new HashMap<String, TableInfo.Column>(8);
        _columnsCacheHeartRate.put("cache_heart_rate_id", new TableInfo.Column("cache_heart_rate_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("quality_factor", new TableInfo.Column("quality_factor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("measurement_mode", new TableInfo.Column("measurement_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheHeartRate.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheHeartRate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheHeartRate.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheHeartRate = new HashSet<TableInfo.Index>(1);
        _indicesCacheHeartRate.add(new TableInfo.Index("index_cache_heart_rate_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheHeartRate = new TableInfo("cache_heart_rate", _columnsCacheHeartRate, _foreignKeysCacheHeartRate, _indicesCacheHeartRate);
        final TableInfo _existingCacheHeartRate = TableInfo.read(db, "cache_heart_rate");
        if (!_infoCacheHeartRate.equals(_existingCacheHeartRate)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_heart_rate(com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity).\n"
                  + " Expected:\n" + _infoCacheHeartRate + "\n"
                  + " Found:\n" + _existingCacheHeartRate);
        }
        // Five required columns, including both temperature readings.
        final HashMap<String, TableInfo.Column> _columnsCacheTemperature = new HashMap<String, TableInfo.Column>(5);
        _columnsCacheTemperature.put("cache_temperature_id", new TableInfo.Column("cache_temperature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheTemperature.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheTemperature.put("temperature_bte", new TableInfo.Column("temperature_bte", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheTemperature.put("temperature_ite", new TableInfo.Column("temperature_ite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheTemperature.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheTemperature = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheTemperature.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheTemperature = new HashSet<TableInfo.Index>(1);
        _indicesCacheTemperature.add(new TableInfo.Index("index_cache_temperature_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheTemperature = new TableInfo("cache_temperature", _columnsCacheTemperature, _foreignKeysCacheTemperature, _indicesCacheTemperature);
        final TableInfo _existingCacheTemperature = TableInfo.read(db, "cache_temperature");
        if (!_infoCacheTemperature.equals(_existingCacheTemperature)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_temperature(com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity).\n"
                  + " Expected:\n" + _infoCacheTemperature + "\n"
                  + " Found:\n" + _existingCacheTemperature);
        }
        // Same six columns as cache_usage_time, checked separately under this table's own names.
        final HashMap<String, TableInfo.Column> _columnsCacheUsagePeriodTime = new HashMap<String, TableInfo.Column>(6);
        _columnsCacheUsagePeriodTime.put("cache_usage_period_time_id", new TableInfo.Column("cache_usage_period_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodTime.put("boot_cycle_id", new TableInfo.Column("boot_cycle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodTime.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUsagePeriodTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUsagePeriodTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheUsagePeriodTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheUsagePeriodTime.add(new TableInfo.Index("index_cache_usage_period_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheUsagePeriodTime = new TableInfo("cache_usage_period_time", _columnsCacheUsagePeriodTime, _foreignKeysCacheUsagePeriodTime, _indicesCacheUsagePeriodTime);
        final TableInfo _existingCacheUsagePeriodTime = TableInfo.read(db, "cache_usage_period_time");
        if (!_infoCacheUsagePeriodTime.equals(_existingCacheUsagePeriodTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_usage_period_time(com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity).\n"
                  + " Expected:\n" + _infoCacheUsagePeriodTime + "\n"
                  + " Found:\n" + _existingCacheUsagePeriodTime);
        }
        // Four columns: id, data set link, time and sequence number.
        final HashMap<String, TableInfo.Column> _columnsCacheUsagePeriodBootTime = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheUsagePeriodBootTime.put("cache_usage_period_boot_time_id", new TableInfo.Column("cache_usage_period_boot_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodBootTime.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodBootTime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodBootTime.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUsagePeriodBootTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUsagePeriodBootTime.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheUsagePeriodBootTime = new HashSet<TableInfo.Index>(1);
        _indicesCacheUsagePeriodBootTime.add(new TableInfo.Index("index_cache_usage_period_boot_time_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheUsagePeriodBootTime = new TableInfo("cache_usage_period_boot_time", _columnsCacheUsagePeriodBootTime, _foreignKeysCacheUsagePeriodBootTime, _indicesCacheUsagePeriodBootTime);
        final TableInfo _existingCacheUsagePeriodBootTime = TableInfo.read(db, "cache_usage_period_boot_time");
        if (!_infoCacheUsagePeriodBootTime.equals(_existingCacheUsagePeriodBootTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_usage_period_boot_time(com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity).\n"
                  + " Expected:\n" + _infoCacheUsagePeriodBootTime + "\n"
                  + " Found:\n" + _existingCacheUsagePeriodBootTime);
        }
        // Five required columns: id, data set link, count, accumulated_latency and sequence
        // number.
        final HashMap<String, TableInfo.Column> _columnsCacheUsagePeriodDoubleTapStats = new HashMap<String, TableInfo.Column>(5);
        _columnsCacheUsagePeriodDoubleTapStats.put("cache_usage_period_double_tap_stats_id", new TableInfo.Column("cache_usage_period_double_tap_stats_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodDoubleTapStats.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodDoubleTapStats.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodDoubleTapStats.put("accumulated_latency", new TableInfo.Column("accumulated_latency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodDoubleTapStats.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUsagePeriodDoubleTapStats = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUsagePeriodDoubleTapStats.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheUsagePeriodDoubleTapStats = new HashSet<TableInfo.Index>(1);
        _indicesCacheUsagePeriodDoubleTapStats.add(new TableInfo.Index("index_cache_usage_period_double_tap_stats_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheUsagePeriodDoubleTapStats = new TableInfo("cache_usage_period_double_tap_stats", _columnsCacheUsagePeriodDoubleTapStats, _foreignKeysCacheUsagePeriodDoubleTapStats, _indicesCacheUsagePeriodDoubleTapStats);
        final TableInfo _existingCacheUsagePeriodDoubleTapStats = TableInfo.read(db, "cache_usage_period_double_tap_stats");
        if (!_infoCacheUsagePeriodDoubleTapStats.equals(_existingCacheUsagePeriodDoubleTapStats)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_usage_period_double_tap_stats(com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity).\n"
                  + " Expected:\n" + _infoCacheUsagePeriodDoubleTapStats + "\n"
                  + " Found:\n" + _existingCacheUsagePeriodDoubleTapStats);
        }
        // Seven required columns: the four exercise-minute counters plus id, data set link and
        // sequence number.
        final HashMap<String, TableInfo.Column> _columnsCacheUsagePeriodExerciseMinutes = new HashMap<String, TableInfo.Column>(7);
        _columnsCacheUsagePeriodExerciseMinutes.put("cache_usage_period_exercise_minutes_id", new TableInfo.Column("cache_usage_period_exercise_minutes_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("device_data_set_id", new TableInfo.Column("device_data_set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("moderate_manual", new TableInfo.Column("moderate_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("moderate_automatic", new TableInfo.Column("moderate_automatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("vigorous_manual", new TableInfo.Column("vigorous_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("vigorous_automatic", new TableInfo.Column("vigorous_automatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUsagePeriodExerciseMinutes.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUsagePeriodExerciseMinutes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUsagePeriodExerciseMinutes.add(new TableInfo.ForeignKey("cache_device_data_sets", "CASCADE", "NO ACTION", Arrays.asList("device_data_set_id"), Arrays.asList("cache_data_set_id")));
        final HashSet<TableInfo.Index> _indicesCacheUsagePeriodExerciseMinutes = new HashSet<TableInfo.Index>(1);
        _indicesCacheUsagePeriodExerciseMinutes.add(new TableInfo.Index("index_cache_usage_period_exercise_minutes_device_data_set_id", false, Arrays.asList("device_data_set_id"), Arrays.asList("ASC")));
        final TableInfo _infoCacheUsagePeriodExerciseMinutes = new TableInfo("cache_usage_period_exercise_minutes", _columnsCacheUsagePeriodExerciseMinutes, _foreignKeysCacheUsagePeriodExerciseMinutes, _indicesCacheUsagePeriodExerciseMinutes);
        final TableInfo _existingCacheUsagePeriodExerciseMinutes = TableInfo.read(db, "cache_usage_period_exercise_minutes");
        if (!_infoCacheUsagePeriodExerciseMinutes.equals(_existingCacheUsagePeriodExerciseMinutes)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_usage_period_exercise_minutes(com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity).\n"
                  + " Expected:\n" + _infoCacheUsagePeriodExerciseMinutes + "\n"
                  + " Found:\n" + _existingCacheUsagePeriodExerciseMinutes);
        }
        // Reached only when every table matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing has to happen after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "520330bd99adf1adcf5ea2cc44e7b8d8", "589ad4b9d4ccec267763f35c5c90bb80");
    // The helper configuration takes the context and file name from config and installs this
    // callback. The factory held in config then decides which SQLite helper implementation opens
    // the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every schema table the tracker watches, so writes to any of them reach observers. The
  // shadow-table and view maps are empty because the schema declares neither FTS tables nor views.
  // A table left out of this list would not notify observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","device_variation","log_interval","step_count","distance","streaming_time","activity_level_time","boot_cycle","usage_time","health_profile","heart_rate","energy","live_heart_rate","ambient_time","health_log_cache_state","sync_enabled_state","current_interval_contexts","schema_consent_state","cache_boot_cycle_states","cache_charging_periods","cache_health_profiles","cache_data_set_contexts","last_read_charging_periods","cache_device_data_sets","cache_device_descriptions","data_set_consent","cache_activity_time","cache_ambient_time","cache_energy","cache_running_distance","cache_step_count","cache_streaming_time","cache_usage_time","cache_walking_distance","cache_heart_rate","cache_temperature","cache_usage_period_time","cache_usage_period_boot_time","cache_usage_period_double_tap_stats","cache_usage_period_exercise_minutes");
  }

  // Deletes every row from every schema table in one transaction, keeping the tables, indices and
  // room_master_table. assertNotMainThread throws when called on the main thread. DELETE does not
  // reset the AUTOINCREMENT counters kept in sqlite_sequence: if device_variation had reached id
  // 56, the next insert after clearing still gets 57.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Uses the writable connection from the helper built by createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, and SQLite turns this off again when the
      // transaction ends. The DELETE order then cannot fail midway, and cascades from parent
      // deletes still run. By commit no child row is left without its parent.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // device goes first. With foreign keys on, its cascade already removes the rows that depend
      // on it, and the following DELETEs catch anything left.
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `device_variation`");
      _db.execSQL("DELETE FROM `log_interval`");
      _db.execSQL("DELETE FROM `step_count`");
      _db.execSQL("DELETE FROM `distance`");
      _db.execSQL("DELETE FROM `streaming_time`");
      _db.execSQL("DELETE FROM `activity_level_time`");
      _db.execSQL("DELETE FROM `boot_cycle`");
      _db.execSQL("DELETE FROM `usage_time`");
      _db.execSQL("DELETE FROM `health_profile`");
      _db.execSQL("DELETE FROM `heart_rate`");
      _db.execSQL("DELETE FROM `energy`");
      _db.execSQL("DELETE FROM `live_heart_rate`");
      _db.execSQL("DELETE FROM `ambient_time`");
      _db.execSQL("DELETE FROM `health_log_cache_state`");
      _db.execSQL("DELETE FROM `sync_enabled_state`");
      _db.execSQL("DELETE FROM `current_interval_contexts`");
      _db.execSQL("DELETE FROM `schema_consent_state`");
      _db.execSQL("DELETE FROM `cache_boot_cycle_states`");
      _db.execSQL("DELETE FROM `cache_charging_periods`");
      _db.execSQL("DELETE FROM `cache_health_profiles`");
      _db.execSQL("DELETE FROM `cache_data_set_contexts`");
      _db.execSQL("DELETE FROM `last_read_charging_periods`");
      _db.execSQL("DELETE FROM `cache_device_data_sets`");
      _db.execSQL("DELETE FROM `cache_device_descriptions`");
      _db.execSQL("DELETE FROM `data_set_consent`");
      _db.execSQL("DELETE FROM `cache_activity_time`");
      _db.execSQL("DELETE FROM `cache_ambient_time`");
      _db.execSQL("DELETE FROM `cache_energy`");
      _db.execSQL("DELETE FROM `cache_running_distance`");
      _db.execSQL("DELETE FROM `cache_step_count`");
      _db.execSQL("DELETE FROM `cache_streaming_time`");
      _db.execSQL("DELETE FROM `cache_usage_time`");
      _db.execSQL("DELETE FROM `cache_walking_distance`");
      _db.execSQL("DELETE FROM `cache_heart_rate`");
      _db.execSQL("DELETE FROM `cache_temperature`");
      _db.execSQL("DELETE FROM `cache_usage_period_time`");
      _db.execSQL("DELETE FROM `cache_usage_period_boot_time`");
      _db.execSQL("DELETE FROM `cache_usage_period_double_tap_stats`");
      _db.execSQL("DELETE FROM `cache_usage_period_exercise_minutes`");
      // Marked only after the last DELETE. If any statement throws, this is skipped and
      // endTransaction rolls everything back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // The cleanup steps run whether or not the deletes succeeded.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written back to the main database file.
      // The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
      // transaction that is still open, VACUUM is skipped and the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing.
  // RoomDatabase uses this map to match converter instances given to its builder with the DAOs
  // that use them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceVariationDao.class, DeviceVariationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogIntervalDao.class, LogIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepCountDao.class, StepCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistanceDao.class, DistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamingTimeDao.class, StreamingTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityLevelTimeDao.class, ActivityLevelTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveHeartRateDao.class, LiveHeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BootCycleDao.class, BootCycleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsageTimeDao.class, UsageTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthProfileDao.class, HealthProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnergyDao.class, EnergyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmbientTimeDao.class, AmbientTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthLogCacheStateDao.class, HealthLogCacheStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncEnabledStateDao.class, SyncEnabledStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentIntervalContextDao.class, CurrentIntervalContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchemaConsentStateDao.class, SchemaConsentStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDataSetDao.class, DeviceDataSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDescriptionDao.class, DeviceDescriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheHealthProfileDao.class, CacheHealthProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheBootCycleStateDao.class, CacheBootCycleStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheChargingPeriodDao.class, CacheChargingPeriodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataSetContextDao.class, DataSetContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastReadChargingPeriodDao.class, LastReadChargingPeriodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataSetConsentDao.class, DataSetConsentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheActivityTimeDao.class, CacheActivityTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheAmbientTimeDao.class, CacheAmbientTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheEnergyDao.class, CacheEnergyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheRunningDistanceDao.class, CacheRunningDistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheStepCountDao.class, CacheStepCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheStreamingTimeDao.class, CacheStreamingTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheIntervalDao.class, CacheIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheWalkingDistanceDao.class, CacheWalkingDistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheHeartRateDao.class, CacheHeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheTemperatureDao.class, CacheTemperatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheUsagePeriodTimeDao.class, CacheUsagePeriodTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheUsagePeriodBootTimeDao.class, CacheUsagePeriodBootTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheUsagePeriodDoubleTapStatsDao.class, CacheUsagePeriodDoubleTapStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheUsagePeriodExerciseMinutesDao.class, CacheUsagePeriodExerciseMinutesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the builder needs none for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. Upgrading from an older version depends on migrations
  // supplied through the builder, or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // The first call builds DeviceDao_Impl with this database, and later calls return the same
  // object. The unsynchronized read handles the common case. The second null check inside the lock
  // stops two threads that both saw null from creating two instances.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      // Every getter locks on this database object, so concurrent first calls to different getters
      // wait on the same monitor.
      synchronized(this) {
        if(_deviceDao == null) {
          // Each implementation receives this database, so all DAOs share one open helper and one
          // invalidation tracker.
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same once-only construction as deviceDao(), here for DeviceVariationDao_Impl.
  @Override
  public DeviceVariationDao deviceVariationDao() {
    if (_deviceVariationDao != null) {
      return _deviceVariationDao;
    } else {
      synchronized(this) {
        if(_deviceVariationDao == null) {
          _deviceVariationDao = new DeviceVariationDao_Impl(this);
        }
        return _deviceVariationDao;
      }
    }
  }

  @Override
  public LogIntervalDao logIntervalDao() {
    if (_logIntervalDao != null) {
      return _logIntervalDao;
    } else {
      synchronized(this) {
        if(_logIntervalDao == null) {
          _logIntervalDao = new LogIntervalDao_Impl(this);
        }
        return _logIntervalDao;
      }
    }
  }

  @Override
  public StepCountDao stepCountDao() {
    if (_stepCountDao != null) {
      return _stepCountDao;
    } else {
      synchronized(this) {
        if(_stepCountDao == null) {
          _stepCountDao = new StepCountDao_Impl(this);
        }
        return _stepCountDao;
      }
    }
  }

  @Override
  public DistanceDao distanceDao() {
    if (_distanceDao != null) {
      return _distanceDao;
    } else {
      synchronized(this) {
        if(_distanceDao == null) {
          _distanceDao = new DistanceDao_Impl(this);
        }
        return _distanceDao;
      }
    }
  }

  @Override
  public StreamingTimeDao streamingTimeDao() {
    if (_streamingTimeDao != null) {
      return _streamingTimeDao;
    } else {
      synchronized(this) {
        if(_streamingTimeDao == null) {
          _streamingTimeDao = new StreamingTimeDao_Impl(this);
        }
        return _streamingTimeDao;
      }
    }
  }

  @Override
  public ActivityLevelTimeDao activityLevelTimeDao() {
    if (_activityLevelTimeDao != null) {
      return _activityLevelTimeDao;
    } else {
      synchronized(this) {
        if(_activityLevelTimeDao == null) {
          _activityLevelTimeDao = new ActivityLevelTimeDao_Impl(this);
        }
        return _activityLevelTimeDao;
      }
    }
  }

  // Built once per database instance. A second HealthDatabase_Impl object gets its own
  // HeartRateDao_Impl.
  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public LiveHeartRateDao liveHeartRateDao() {
    if (_liveHeartRateDao != null) {
      return _liveHeartRateDao;
    } else {
      synchronized(this) {
        if(_liveHeartRateDao == null) {
          _liveHeartRateDao = new LiveHeartRateDao_Impl(this);
        }
        return _liveHeartRateDao;
      }
    }
  }

  @Override
  public BootCycleDao bootCycleDao() {
    if (_bootCycleDao != null) {
      return _bootCycleDao;
    } else {
      synchronized(this) {
        if(_bootCycleDao == null) {
          _bootCycleDao = new BootCycleDao_Impl(this);
        }
        return _bootCycleDao;
      }
    }
  }

  @Override
  public UsageTimeDao usageTimeDao() {
    if (_usageTimeDao != null) {
      return _usageTimeDao;
    } else {
      synchronized(this) {
        if(_usageTimeDao == null) {
          _usageTimeDao = new UsageTimeDao_Impl(this);
        }
        return _usageTimeDao;
      }
    }
  }

  @Override
  public HealthProfileDao healthProfileDao() {
    if (_healthProfileDao != null) {
      return _healthProfileDao;
    } else {
      synchronized(this) {
        if(_healthProfileDao == null) {
          _healthProfileDao = new HealthProfileDao_Impl(this);
        }
        return _healthProfileDao;
      }
    }
  }

  @Override
  public EnergyDao energyDao() {
    if (_energyDao != null) {
      return _energyDao;
    } else {
      synchronized(this) {
        if(_energyDao == null) {
          _energyDao = new EnergyDao_Impl(this);
        }
        return _energyDao;
      }
    }
  }

  @Override
  public AmbientTimeDao ambientTimeDao() {
    if (_ambientTimeDao != null) {
      return _ambientTimeDao;
    } else {
      synchronized(this) {
        if(_ambientTimeDao == null) {
          _ambientTimeDao = new AmbientTimeDao_Impl(this);
        }
        return _ambientTimeDao;
      }
    }
  }

  @Override
  public HealthLogCacheStateDao healthLogCacheStateDao() {
    if (_healthLogCacheStateDao != null) {
      return _healthLogCacheStateDao;
    } else {
      synchronized(this) {
        if(_healthLogCacheStateDao == null) {
          _healthLogCacheStateDao = new HealthLogCacheStateDao_Impl(this);
        }
        return _healthLogCacheStateDao;
      }
    }
  }

  @Override
  public SyncEnabledStateDao syncEnabledStateDao() {
    if (_syncEnabledStateDao != null) {
      return _syncEnabledStateDao;
    } else {
      synchronized(this) {
        if(_syncEnabledStateDao == null) {
          _syncEnabledStateDao = new SyncEnabledStateDao_Impl(this);
        }
        return _syncEnabledStateDao;
      }
    }
  }

  @Override
  public CurrentIntervalContextDao currentIntervalContextDao() {
    if (_currentIntervalContextDao != null) {
      return _currentIntervalContextDao;
    } else {
      synchronized(this) {
        if(_currentIntervalContextDao == null) {
          _currentIntervalContextDao = new CurrentIntervalContextDao_Impl(this);
        }
        return _currentIntervalContextDao;
      }
    }
  }

  @Override
  public SchemaConsentStateDao schemaConsentStateDao() {
    if (_schemaConsentStateDao != null) {
      return _schemaConsentStateDao;
    } else {
      synchronized(this) {
        if(_schemaConsentStateDao == null) {
          _schemaConsentStateDao = new SchemaConsentStateDao_Impl(this);
        }
        return _schemaConsentStateDao;
      }
    }
  }

  // From here on the getters hand out the DAOs declared in the cache packages, using the same lazy
  // construction.
  @Override
  public DeviceDataSetDao deviceDataSetDao() {
    if (_deviceDataSetDao != null) {
      return _deviceDataSetDao;
    } else {
      synchronized(this) {
        if(_deviceDataSetDao == null) {
          _deviceDataSetDao = new DeviceDataSetDao_Impl(this);
        }
        return _deviceDataSetDao;
      }
    }
  }

  @Override
  public DeviceDescriptionDao deviceDescriptionDao() {
    if (_deviceDescriptionDao != null) {
      return _deviceDescriptionDao;
    } else {
      synchronized(this) {
        if(_deviceDescriptionDao == null) {
          _deviceDescriptionDao = new DeviceDescriptionDao_Impl(this);
        }
        return _deviceDescriptionDao;
      }
    }
  }

  @Override
  public CacheHealthProfileDao cacheHealthProfileDao() {
    if (_cacheHealthProfileDao != null) {
      return _cacheHealthProfileDao;
    } else {
      synchronized(this) {
        if(_cacheHealthProfileDao == null) {
          _cacheHealthProfileDao = new CacheHealthProfileDao_Impl(this);
        }
        return _cacheHealthProfileDao;
      }
    }
  }

  @Override
  public CacheBootCycleStateDao cacheBootCycleStateDao() {
    if (_cacheBootCycleStateDao != null) {
      return _cacheBootCycleStateDao;
    } else {
      synchronized(this) {
        if(_cacheBootCycleStateDao == null) {
          _cacheBootCycleStateDao = new CacheBootCycleStateDao_Impl(this);
        }
        return _cacheBootCycleStateDao;
      }
    }
  }

  @Override
  public CacheChargingPeriodDao cacheChargingPeriodDao() {
    if (_cacheChargingPeriodDao != null) {
      return _cacheChargingPeriodDao;
    } else {
      synchronized(this) {
        if(_cacheChargingPeriodDao == null) {
          _cacheChargingPeriodDao = new CacheChargingPeriodDao_Impl(this);
        }
        return _cacheChargingPeriodDao;
      }
    }
  }

  @Override
  public DataSetContextDao dataSetContextDao() {
    if (_dataSetContextDao != null) {
      return _dataSetContextDao;
    } else {
      synchronized(this) {
        if(_dataSetContextDao == null) {
          _dataSetContextDao = new DataSetContextDao_Impl(this);
        }
        return _dataSetContextDao;
      }
    }
  }

  @Override
  public LastReadChargingPeriodDao lastReadChargingPeriodDao() {
    if (_lastReadChargingPeriodDao != null) {
      return _lastReadChargingPeriodDao;
    } else {
      synchronized(this) {
        if(_lastReadChargingPeriodDao == null) {
          _lastReadChargingPeriodDao = new LastReadChargingPeriodDao_Impl(this);
        }
        return _lastReadChargingPeriodDao;
      }
    }
  }

  @Override
  public DataSetConsentDao dataSetConsentDao() {
    if (_dataSetConsentDao != null) {
      return _dataSetConsentDao;
    } else {
      synchronized(this) {
        if(_dataSetConsentDao == null) {
          _dataSetConsentDao = new DataSetConsentDao_Impl(this);
        }
        return _dataSetConsentDao;
      }
    }
  }

  @Override
  public CacheActivityTimeDao cacheActivityTimeDao() {
    if (_cacheActivityTimeDao != null) {
      return _cacheActivityTimeDao;
    } else {
      synchronized(this) {
        if(_cacheActivityTimeDao == null) {
          _cacheActivityTimeDao = new CacheActivityTimeDao_Impl(this);
        }
        return _cacheActivityTimeDao;
      }
    }
  }

  @Override
  public CacheAmbientTimeDao cacheAmbientTimeDao() {
    if (_cacheAmbientTimeDao != null) {
      return _cacheAmbientTimeDao;
    } else {
      synchronized(this) {
        if(_cacheAmbientTimeDao == null) {
          _cacheAmbientTimeDao = new CacheAmbientTimeDao_Impl(this);
        }
        return _cacheAmbientTimeDao;
      }
    }
  }

  @Override
  public CacheEnergyDao cacheEnergyDao() {
    if (_cacheEnergyDao != null) {
      return _cacheEnergyDao;
    } else {
      synchronized(this) {
        if(_cacheEnergyDao == null) {
          _cacheEnergyDao = new CacheEnergyDao_Impl(this);
        }
        return _cacheEnergyDao;
      }
    }
  }

  @Override
  public CacheRunningDistanceDao cacheRunningDistanceDao() {
    if (_cacheRunningDistanceDao != null) {
      return _cacheRunningDistanceDao;
    } else {
      synchronized(this) {
        if(_cacheRunningDistanceDao == null) {
          _cacheRunningDistanceDao = new CacheRunningDistanceDao_Impl(this);
        }
        return _cacheRunningDistanceDao;
      }
    }
  }

  @Override
  public CacheStepCountDao cacheStepCountDao() {
    if (_cacheStepCountDao != null) {
      return _cacheStepCountDao;
    } else {
      synchronized(this) {
        if(_cacheStepCountDao == null) {
          _cacheStepCountDao = new CacheStepCountDao_Impl(this);
        }
        return _cacheStepCountDao;
      }
    }
  }

  @Override
  public CacheStreamingTimeDao cacheStreamingTimeDao() {
    if (_cacheStreamingTimeDao != null) {
      return _cacheStreamingTimeDao;
    } else {
      synchronized(this) {
        if(_cacheStreamingTimeDao == null) {
          _cacheStreamingTimeDao = new CacheStreamingTimeDao_Impl(this);
        }
        return _cacheStreamingTimeDao;
      }
    }
  }

  // Fills _cacheIntervalDao, the only field of type CacheIntervalDao.
  @Override
  public CacheIntervalDao cacheIntervalDao() {
    if (_cacheIntervalDao != null) {
      return _cacheIntervalDao;
    } else {
      synchronized(this) {
        if(_cacheIntervalDao == null) {
          _cacheIntervalDao = new CacheIntervalDao_Impl(this);
        }
        return _cacheIntervalDao;
      }
    }
  }

  @Override
  public CacheWalkingDistanceDao cacheWalkingDistanceDao() {
    if (_cacheWalkingDistanceDao != null) {
      return _cacheWalkingDistanceDao;
    } else {
      synchronized(this) {
        if(_cacheWalkingDistanceDao == null) {
          _cacheWalkingDistanceDao = new CacheWalkingDistanceDao_Impl(this);
        }
        return _cacheWalkingDistanceDao;
      }
    }
  }

  @Override
  public CacheHeartRateDao cacheHeartRateDao() {
    if (_cacheHeartRateDao != null) {
      return _cacheHeartRateDao;
    } else {
      synchronized(this) {
        if(_cacheHeartRateDao == null) {
          _cacheHeartRateDao = new CacheHeartRateDao_Impl(this);
        }
        return _cacheHeartRateDao;
      }
    }
  }

  @Override
  public CacheTemperatureDao cacheTemperatureDao() {
    if (_cacheTemperatureDao != null) {
      return _cacheTemperatureDao;
    } else {
      synchronized(this) {
        if(_cacheTemperatureDao == null) {
          _cacheTemperatureDao = new CacheTemperatureDao_Impl(this);
        }
        return _cacheTemperatureDao;
      }
    }
  }

  // The getter is named cacheUsagePeriodDao, yet it fills and returns _cacheUsagePeriodTimeDao
  // with a CacheUsagePeriodTimeDao_Impl.
  @Override
  public CacheUsagePeriodTimeDao cacheUsagePeriodDao() {
    if (_cacheUsagePeriodTimeDao != null) {
      return _cacheUsagePeriodTimeDao;
    } else {
      synchronized(this) {
        if(_cacheUsagePeriodTimeDao == null) {
          _cacheUsagePeriodTimeDao = new CacheUsagePeriodTimeDao_Impl(this);
        }
        return _cacheUsagePeriodTimeDao;
      }
    }
  }

  @Override
  public CacheUsagePeriodBootTimeDao cacheUsagePeriodBootTimeDao() {
    if (_cacheUsagePeriodBootTimeDao != null) {
      return _cacheUsagePeriodBootTimeDao;
    } else {
      synchronized(this) {
        if(_cacheUsagePeriodBootTimeDao == null) {
          _cacheUsagePeriodBootTimeDao = new CacheUsagePeriodBootTimeDao_Impl(this);
        }
        return _cacheUsagePeriodBootTimeDao;
      }
    }
  }

  @Override
  public CacheUsagePeriodDoubleTapStatsDao cacheUsagePeriodDoubleTapStatsDao() {
    if (_cacheUsagePeriodDoubleTapStatsDao != null) {
      return _cacheUsagePeriodDoubleTapStatsDao;
    } else {
      synchronized(this) {
        if(_cacheUsagePeriodDoubleTapStatsDao == null) {
          _cacheUsagePeriodDoubleTapStatsDao = new CacheUsagePeriodDoubleTapStatsDao_Impl(this);
        }
        return _cacheUsagePeriodDoubleTapStatsDao;
      }
    }
  }

  // The last lazy getter. A new DAO type would need a field, a getter in this style and an entry
  // in getRequiredTypeConverters.
  @Override
  public CacheUsagePeriodExerciseMinutesDao cacheUsagePeriodExerciseMinutesDao() {
    if (_cacheUsagePeriodExerciseMinutesDao != null) {
      return _cacheUsagePeriodExerciseMinutesDao;
    } else {
      synchronized(this) {
        if(_cacheUsagePeriodExerciseMinutesDao == null) {
          _cacheUsagePeriodExerciseMinutesDao = new CacheUsagePeriodExerciseMinutesDao_Impl(this);
        }
        return _cacheUsagePeriodExerciseMinutesDao;
      }
    }
  }
}
