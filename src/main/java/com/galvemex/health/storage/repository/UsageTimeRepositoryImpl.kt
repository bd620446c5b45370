/*
 * Serves usage-time (WearingTime) records through UsageTimeDao, mapping each entity read back to a
 * HealthLog item with toLogItem. Request reads pick among four DAO queries from the request's time
 * bound and device list, while boot-cycle reads return a plain list for one device. Each write
 * builds one UsageTimeEntity from a WearingTime, its DeviceLogItemContext and a device id. The
 * class also reports and removes records without a start time, deletes by boot cycle ids and
 * device serial, and clears everything.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.UsageTimeDao
import com.galvemex.health.db.entity.UsageTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.getInstant

internal class UsageTimeRepositoryImpl(private val usageTimeDao: UsageTimeDao) : UsageTimeRepository {

    /**
     * Selection mirrors the streaming-time read: a bounded range passes start and end through
     * getInstant, and an empty device list means no device filter. So a bounded request for two
     * devices uses the from, till and devices overload.
     */
    override suspend fun getUsageTime(request: HealthDataRequest): HealthLog<WearingTime> {
        val usageTime = when {
            !request.isUnboundTimeRange -> {
                when {
                    request.devices.isEmpty() -> usageTimeDao.getUsageTime(
                        from = request.start.getInstant(),
                        till = request.end.getInstant(),
                    )

                    else -> usageTimeDao.getUsageTime(
                        from = request.start.getInstant(),
                        till = request.end.getInstant(),
                        devices = request.devices
                    )
                }
            }

            else -> {
                when {
                    request.devices.isEmpty() -> usageTimeDao.getUsageTime()
                    else -> usageTimeDao.getUsageTime(devices = request.devices)
                }
            }
        }
        return HealthLog<WearingTime>(usageTime.map { it.toLogItem() })
    }

    override suspend fun getUsageTime(
        ofBootCycleId: Long,
        ofDevice: String,
    ): List<HealthLog.Item<WearingTime>> {
        return usageTimeDao.getUsageTime(ofBootCycle = ofBootCycleId, ofDevice = ofDevice)
            .map { it.toLogItem() }
    }

    override suspend fun saveUsageTime(
        wearingTime: WearingTime,
        context: DeviceLogItemContext,
        deviceId: Long,
    ) {
        // The deviceId parameter is stored on the entity as deviceVariationId.
        usageTimeDao.insertOrIgnoreSuspend(
            UsageTimeEntity.create(
                wearingTime = wearingTime,
                context = context,
                deviceVariationId = deviceId,
            ),
        )
    }

    /**
     * Returns true for any count other than zero, so a single record without a start time is
     * enough.
     */
    override suspend fun containsUsageTimeRecordsWithoutStartTime(): Boolean =
        usageTimeDao.getNumberOfRecordsWithoutStartTime() != 0

    override suspend fun deleteUsageTimeRecordsWithoutStartTime() {
        usageTimeDao.deleteRecordsWithoutStartTime()
    }

    override suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String) {
        usageTimeDao.deleteByBootCycleIds(
            ofBootCycleIds = ofBootCycleIds,
            deviceSerial = deviceSerial
        )
    }

    override suspend fun deleteAll() {
        usageTimeDao.deleteAll()
    }
}
