/*
 * Groups one device data set record with everything tied to it in the cache: its boot cycle state
 * and device description, an optional health profile, charging periods, usage-period statistics,
 * interval-logged measurements, heart rate and temperature samples, and the data set's consent
 * entries. The class only carries these values and has no behaviour of its own.
 */
package com.galvemex.health.db.cache.select

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DataSetConsentEntity
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity

/**
 * Only healthProfileEntity is nullable, so a data set without a profile is still represented,
 * while the other three single entities must always be present. Every other property is a list.
 * Being a data class, equals, hashCode, copy and componentN cover all twenty constructor
 * properties in declaration order, and two lists match only when their elements match in the same
 * order. usageTimeData holds the general CacheIntervalEntity type rather than a
 * measurement-specific entity like its neighbours.
 */
internal data class DeviceDataSetSelect(
    val deviceDataSetEntity: DeviceDataSetEntity,
    internal val bootCycleStateEntity: CacheBootCycleStateEntity,
    val deviceDescriptionEntity: DeviceDescriptionEntity,

    internal val healthProfileEntity: CacheHealthProfileEntity?,
    internal val chargingData: List<CacheChargingPeriodEntity>,

    val usagePeriodData: List<CacheUsagePeriodTimeEntity>,
    val usagePeriodBootTimeData: List<CacheUsagePeriodBootTimeEntity>,
    val usagePeriodDoubleTapStatsData: List<CacheUsagePeriodDoubleTapStatsEntity>,
    val usagePeriodExerciseMinutesData: List<CacheUsagePeriodExerciseMinutesEntity>,

    val activityTimeData: List<CacheActivityTimeEntity>,
    val ambientTimeData: List<CacheAmbientTimeEntity>,
    internal val energyData: List<CacheEnergyEntity>,
    internal val runningDistanceData: List<CacheRunningDistanceEntity>,
    val stepCountData: List<CacheStepCountEntity>,
    val streamingTimeData: List<CacheStreamingTimeEntity>,
    internal val usageTimeData: List<CacheIntervalEntity>,
    val walkingDistanceData: List<CacheWalkingDistanceEntity>,

    internal val heartRateData: List<CacheHeartRateEntity>,
    val temperatureData: List<CacheTemperatureEntity>,

    val consentedSchemas: List<DataSetConsentEntity>
)
