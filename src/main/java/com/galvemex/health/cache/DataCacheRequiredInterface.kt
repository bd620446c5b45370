/*
 * Builds the cache repositories from one HealthDatabase, each wrapping the matching DAO or DAOs.
 * It holds no logic of its own: every property is created once at construction and exposed
 * read-only, so callers share repository instances only by sharing this object. The repositories
 * cover boot cycle state, charging periods, health profile, data set contexts and consents, last
 * read charging periods, device data sets and descriptions, usage periods, and interval-logged
 * metrics such as steps, distance, energy, heart rate and temperature.
 */
package com.galvemex.health.cache

import com.galvemex.health.cache.repository.CacheBootCycleStateRepository
import com.galvemex.health.cache.repository.CacheBootCycleStateRepositoryImpl
import com.galvemex.health.cache.repository.CacheChargingPeriodRepository
import com.galvemex.health.cache.repository.CacheChargingPeriodRepositoryImpl
import com.galvemex.health.cache.repository.CacheHealthProfileRepository
import com.galvemex.health.cache.repository.CacheHealthProfileRepositoryImpl
import com.galvemex.health.cache.repository.DataSetConsentsRepository
import com.galvemex.health.cache.repository.DataSetContextRepository
import com.galvemex.health.cache.repository.DataSetContextRepositoryImpl
import com.galvemex.health.cache.repository.DeviceDataSetRepository
import com.galvemex.health.cache.repository.DeviceDataSetRepositoryImpl
import com.galvemex.health.cache.repository.DeviceDescriptionRepository
import com.galvemex.health.cache.repository.DeviceDescriptionRepositoryImpl
import com.galvemex.health.cache.repository.LastReadChargingPeriodRepository
import com.galvemex.health.cache.repository.LastReadChargingPeriodRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheActivityTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheActivityTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheAmbientTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheAmbientTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheEnergyRepository
import com.galvemex.health.cache.repository.intervallogging.CacheEnergyRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheHeartRateRepository
import com.galvemex.health.cache.repository.intervallogging.CacheHeartRateRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheIntervalRepository
import com.galvemex.health.cache.repository.intervallogging.CacheIntervalRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheRunningDistanceRepository
import com.galvemex.health.cache.repository.intervallogging.CacheRunningDistanceRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheStepCountRepository
import com.galvemex.health.cache.repository.intervallogging.CacheStepCountRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheStreamingTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheStreamingTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheTemperatureRepository
import com.galvemex.health.cache.repository.intervallogging.CacheTemperatureRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheWalkingDistanceRepository
import com.galvemex.health.cache.repository.intervallogging.CacheWalkingDistanceRepositoryImpl
import com.galvemex.health.cache.repository.usage.CacheUsagePeriodsRepository
import com.galvemex.health.cache.repository.usage.CacheUsagePeriodsRepositoryImpl
import com.galvemex.health.db.HealthDatabase

/**
 * The database is a plain constructor parameter rather than a property, so it is used only during
 * initialization and not stored as a field. Afterwards only the repositories keep DAO references.
 */
internal class DataCacheRequiredInterface(
    database: HealthDatabase,
) {

    /**
     * Properties initialize eagerly in declaration order when the instance is created, so each DAO
     * accessor on the database runs once per instance. A second instance gets separate repository
     * objects.
     */
    val cacheBootCycleStateRepository: CacheBootCycleStateRepository =
        CacheBootCycleStateRepositoryImpl(database.cacheBootCycleStateDao())
    val cacheChargingPeriodRepository: CacheChargingPeriodRepository =
        CacheChargingPeriodRepositoryImpl(database.cacheChargingPeriodDao())
    val cacheHealthProfileRepository: CacheHealthProfileRepository =
        CacheHealthProfileRepositoryImpl(database.cacheHealthProfileDao())
    val dataSetContextRepository: DataSetContextRepository =
        DataSetContextRepositoryImpl(database.dataSetContextDao())
    val lastReadChargingPeriodRepository: LastReadChargingPeriodRepository =
        LastReadChargingPeriodRepositoryImpl(database.lastReadChargingPeriodDao())
    /**
     * The class itself is internal, so every property is already visible only inside the module.
     * The internal modifier on some properties changes nothing here.
     */
    internal val deviceDataSetRepository: DeviceDataSetRepository =
        DeviceDataSetRepositoryImpl(database.deviceDataSetDao())
    val deviceDescriptionRepository: DeviceDescriptionRepository =
        DeviceDescriptionRepositoryImpl(database.deviceDescriptionDao())

    /**
     * This is the only repository built from several DAOs. Named arguments tie each DAO to its
     * matching parameter regardless of order.
     */
    internal val cacheUsagePeriodsRepository: CacheUsagePeriodsRepository = CacheUsagePeriodsRepositoryImpl(
        cacheUsagePeriodTimeDao = database.cacheUsagePeriodDao(),
        cacheUsagePeriodBootTimeDao = database.cacheUsagePeriodBootTimeDao(),
        cacheUsagePeriodDoubleTapStatsDao = database.cacheUsagePeriodDoubleTapStatsDao(),
        cacheUsagePeriodExerciseMinutesDao = database.cacheUsagePeriodExerciseMinutesDao(),
    )
    /**
     * From here to the temperature repository, each interval-logging repository wraps exactly one
     * DAO from the database.
     */
    val cacheActivityTimeRepository: CacheActivityTimeRepository =
        CacheActivityTimeRepositoryImpl(database.cacheActivityTimeDao())
    val cacheAmbientTimeRepository: CacheAmbientTimeRepository =
        CacheAmbientTimeRepositoryImpl(database.cacheAmbientTimeDao())
    val cacheEnergyRepository: CacheEnergyRepository =
        CacheEnergyRepositoryImpl(database.cacheEnergyDao())
    internal val cacheRunningDistanceRepository: CacheRunningDistanceRepository =
        CacheRunningDistanceRepositoryImpl(database.cacheRunningDistanceDao())
    internal val cacheStepCountRepository: CacheStepCountRepository =
        CacheStepCountRepositoryImpl(database.cacheStepCountDao())
    internal val cacheStreamingTimeRepository: CacheStreamingTimeRepository =
        CacheStreamingTimeRepositoryImpl(database.cacheStreamingTimeDao())

    internal val cacheIntervalRepository: CacheIntervalRepository =
        CacheIntervalRepositoryImpl(database.cacheIntervalDao())
    internal val cacheWalkingDistanceRepository: CacheWalkingDistanceRepository =
        CacheWalkingDistanceRepositoryImpl(database.cacheWalkingDistanceDao())
    val cacheHeartRateRepository: CacheHeartRateRepository =
        CacheHeartRateRepositoryImpl(database.cacheHeartRateDao())
    internal val cacheTemperatureRepository: CacheTemperatureRepository =
        CacheTemperatureRepositoryImpl(database.cacheTemperatureDao())

    /**
     * Declared without an explicit type, so callers see the type this constructor call produces.
     * The other properties instead expose a separately declared interface.
     */
    internal val dataSetConsentsRepository = DataSetConsentsRepository(database.dataSetConsentDao())

}
