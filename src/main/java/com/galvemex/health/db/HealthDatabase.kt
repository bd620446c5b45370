/*
 * Declares the Room database that stores health log tables next to their cache counterparts, which
 * the block comments group into log, log interval, cache and cache log interval entities. Room
 * generates the implementation of this class and of every abstract DAO accessor.
 * HealthDatabaseHelper builds the single instance under HEALTH_DB_NAME. Upgrades from 5 to 8 are
 * Room auto-migrations computed from the exported schemas, and the helper adds hand-written
 * migrations from MigrationInfo. Adding or altering an entity changes the schema, so it needs a
 * version bump and a matching migration.
 */
package com.galvemex.health.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao
import com.galvemex.health.db.cache.dao.CacheChargingPeriodDao
import com.galvemex.health.db.cache.dao.CacheHealthProfileDao
import com.galvemex.health.db.cache.dao.DataSetConsentDao
import com.galvemex.health.db.cache.dao.DataSetContextDao
import com.galvemex.health.db.cache.dao.DeviceDataSetDao
import com.galvemex.health.db.cache.dao.DeviceDescriptionDao
import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao
import com.galvemex.health.db.cache.entity.*
import com.galvemex.health.db.cache.entity.intervallogging.*
import com.galvemex.health.db.cache.entity.usage.*
import com.galvemex.health.db.dao.ActivityLevelTimeDao
import com.galvemex.health.db.dao.AmbientTimeDao
import com.galvemex.health.db.dao.BootCycleDao
import com.galvemex.health.db.dao.CurrentIntervalContextDao
import com.galvemex.health.db.dao.DeviceDao
import com.galvemex.health.db.dao.DeviceVariationDao
import com.galvemex.health.db.dao.DistanceDao
import com.galvemex.health.db.dao.EnergyDao
import com.galvemex.health.db.dao.HealthLogCacheStateDao
import com.galvemex.health.db.dao.HealthProfileDao
import com.galvemex.health.db.dao.HeartRateDao
import com.galvemex.health.db.dao.LiveHeartRateDao
import com.galvemex.health.db.dao.LogIntervalDao
import com.galvemex.health.db.dao.SchemaConsentStateDao
import com.galvemex.health.db.dao.StepCountDao
import com.galvemex.health.db.dao.StreamingTimeDao
import com.galvemex.health.db.dao.SyncEnabledStateDao
import com.galvemex.health.db.dao.UsageTimeDao
import com.galvemex.health.db.entity.*

@Database(
    entities = [
        /* log entities */
        DeviceEntity::class,
        DeviceVariationEntity::class,
        SchemaConsentState::class,
        DeviceDataSetEntity::class,
        DeviceDescriptionEntity::class,
        HealthProfileEntity::class,
        BootCycleEntity::class,
        LastReadChargingPeriodEntity::class,
        SyncEnabledStateEntity::class,

        /* log interval entities */
        LogIntervalEntity::class,
        EnergyEntity::class,
        AmbientTimeEntity::class,
        StreamingTimeEntity::class,
        CurrentIntervalContextEntity::class,
        StepCountEntity::class,
        DistanceEntity::class,
        ActivityLevelTimeEntity::class,
        HeartRateEntity::class,
        LiveHeartRateEntity::class,
        UsageTimeEntity::class,

        /* cache entities */
        CacheBootCycleStateEntity::class,
        CacheHealthProfileEntity::class,
        CacheChargingPeriodEntity::class,
        DataSetContextEntity::class,
        DataSetConsentEntity::class,

        /* cache log interval entities */
        CacheIntervalEntity::class,
        CacheActivityTimeEntity::class,
        CacheAmbientTimeEntity::class,
        CacheEnergyEntity::class,
        CacheStreamingTimeEntity::class,
        CacheStepCountEntity::class,
        CacheWalkingDistanceEntity::class,
        CacheRunningDistanceEntity::class,
        CacheHeartRateEntity::class,
        CacheTemperatureEntity::class,
        CacheUsagePeriodTimeEntity::class,
        CacheUsagePeriodExerciseMinutesEntity::class,
        CacheUsagePeriodBootTimeEntity::class,
        CacheUsagePeriodDoubleTapStatsEntity::class,
        HealthLogCacheStateEntity::class,
    ],
    version = HealthDatabase.HEALTH_DB_VERSION,
    autoMigrations = [
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
    ],
    exportSchema = true
)
/**
 * Room's generated subclass creates each DAO on first request and returns that same instance
 * afterwards. Callers should therefore get DAOs through these accessors. Any table a DAO query
 * names must be among the entities above, or Room's compile-time checks reject it.
 */
internal abstract class HealthDatabase : RoomDatabase() {

    /* log dao */
    abstract fun deviceDao(): DeviceDao
    abstract fun deviceVariationDao(): DeviceVariationDao
    abstract fun healthProfileDao(): HealthProfileDao
    abstract fun bootCycleDao(): BootCycleDao
    abstract fun schemaConsentStateDao(): SchemaConsentStateDao
    abstract fun syncEnabledStateDao(): SyncEnabledStateDao

    /* log interval dao */
    abstract fun logIntervalDao(): LogIntervalDao
    abstract fun currentIntervalContextDao(): CurrentIntervalContextDao
    abstract fun stepCountDao(): StepCountDao
    abstract fun distanceDao(): DistanceDao
    abstract fun energyDao(): EnergyDao
    abstract fun activityLevelTimeDao(): ActivityLevelTimeDao
    abstract fun ambientTimeDao(): AmbientTimeDao
    abstract fun heartRateDao(): HeartRateDao
    abstract fun liveHeartRateDao(): LiveHeartRateDao
    abstract fun streamingTimeDao(): StreamingTimeDao
    abstract fun usageTimeDao(): UsageTimeDao

    /* cache dao */
    abstract fun deviceDataSetDao(): DeviceDataSetDao
    // The accessors in this block reach classes from the cache entity package. DeviceDataSetEntity
    // and DeviceDescriptionEntity are among them, even though the entity list places them with the
    // log entities.
    abstract fun deviceDescriptionDao(): DeviceDescriptionDao
    abstract fun cacheBootCycleStateDao(): CacheBootCycleStateDao
    abstract fun cacheHealthProfileDao(): CacheHealthProfileDao
    abstract fun cacheChargingPeriodDao(): CacheChargingPeriodDao
    // LastReadChargingPeriodEntity sits among the log entities in the list, yet its DAO is grouped
    // here with the cache accessors.
    abstract fun lastReadChargingPeriodDao(): LastReadChargingPeriodDao
    abstract fun dataSetContextDao(): DataSetContextDao
    abstract fun dataSetConsentDao(): DataSetConsentDao

    /* cache log interval dao */
    abstract fun cacheIntervalDao(): CacheIntervalDao
    abstract fun cacheEnergyDao(): CacheEnergyDao
    abstract fun cacheAmbientTimeDao(): CacheAmbientTimeDao
    abstract fun cacheStreamingTimeDao(): CacheStreamingTimeDao
    abstract fun cacheActivityTimeDao(): CacheActivityTimeDao
    abstract fun cacheStepCountDao(): CacheStepCountDao
    // The cache keeps walking and running distance in separate tables, while the log side reads
    // distance through the single DistanceDao.
    abstract fun cacheWalkingDistanceDao(): CacheWalkingDistanceDao
    abstract fun cacheRunningDistanceDao(): CacheRunningDistanceDao
    abstract fun cacheHeartRateDao(): CacheHeartRateDao
    abstract fun cacheTemperatureDao(): CacheTemperatureDao
    // Despite the shorter name, this returns the DAO for CacheUsagePeriodTimeEntity. The three
    // usage-period DAOs below cover exercise minutes, boot time and double-tap stats.
    abstract fun cacheUsagePeriodDao(): CacheUsagePeriodTimeDao
    abstract fun cacheUsagePeriodExerciseMinutesDao(): CacheUsagePeriodExerciseMinutesDao
    abstract fun cacheUsagePeriodBootTimeDao(): CacheUsagePeriodBootTimeDao
    abstract fun cacheUsagePeriodDoubleTapStatsDao(): CacheUsagePeriodDoubleTapStatsDao
    // This DAO comes from the log dao package but serves HealthLogCacheStateEntity, which is
    // listed last among the cache log interval entities.
    abstract fun healthLogCacheStateDao(): HealthLogCacheStateDao

    // These values are const so the @Database annotation can use them, because annotation
    // arguments must be compile-time constants.
    companion object {
        /**
         * This must equal the highest target of the migration path. With exportSchema on, Room
         * writes a schema file per version, and AutoMigration diffs those files. Raising this
         * value without a new AutoMigration or manual migration makes Room fail when it opens an
         * older database.
         */
        const val HEALTH_DB_VERSION = 8

        /**
         * The builder uses this as the database file name. Changing it makes Room open a new,
         * empty file and leaves the old one on disk.
         */
        const val HEALTH_DB_NAME = "db_health"
    }
}
