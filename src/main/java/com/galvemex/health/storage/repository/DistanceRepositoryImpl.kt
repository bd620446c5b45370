package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.DistanceDao
import com.galvemex.health.db.entity.DistanceEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.instant

internal class DistanceRepositoryImpl(
    private val distanceDao: DistanceDao,
) : DistanceRepository {

    /**
     * Retrieves a list of distance items from the database filtered by the specified request parameters.
     *
     * If an unbound time range is specified, all distance items are retrieved,
     * optionally filtered by a list of specific devices, depending on the [request].
     *
     * If a bound time range is specified, items are queried within a specific time interval, optionally
     * further filtered by a list of specific devices, depending on the [request].
     *
     * @param request The request containing the time range and optional devices filter for retrieving distance items.
     * @return A [HealthLog] containing the filtered [Distance] items.
     */
    override suspend fun getDistance(request: HealthDataRequest): HealthLog<Distance> {
        // Four DAO queries cover the cases: with or without a time bound, and with or without a
        // device filter.
        val distances = when {
            request.isUnboundTimeRange -> {
                when {
                    // If unbound time range, get all Distance items (optionally filter by devices used)
                    request.devices.isNotEmpty() -> distanceDao.getDistance(request.devices)
                    else -> distanceDao.getDistance()
                }
            }

            else -> {
                // Bound range: start and end go through getInstant before reaching the DAO.
                when {
                    // If it's a time interval, get items from that interval (optionally filter by device used)
                    request.devices.isNotEmpty() -> distanceDao.getDistance(
                        request.start.instant, request.end.instant, request.devices
                    )

                    else -> distanceDao.getDistance(
                        request.start.instant, request.end.instant
                    )
                }
            }
        }

        // The log holds items in the order the DAO returned them; no rows give an empty HealthLog.
        return HealthLog(distances.map { it.toLogItem() })
    }

    /**
     * Parameter order here is bootCycleId then device, the reverse of EnergyRepository.getEnergy.
     */
    override suspend fun getDistance(bootCycleId: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<Distance>> {
        return distanceDao.getDistance(bootCycleId, ofDevice, intervalsToIgnoreIds).map { it.toLogItem() }
    }

    override suspend fun saveDistance(distance: Distance, intervalId: Long) {
        val entity = DistanceEntity.create(distance, intervalId)

        // Insert-or-ignore keeps an existing row unchanged on a duplicate key instead of failing.
        distanceDao.insertOrIgnoreSuspend(entity)
    }

    override suspend fun saveDistance(distance: Map<Long, Distance>) {
        // Each entry becomes one entity built from value and key, so {5 -> d} yields
        // DistanceEntity.create(d, 5).
        val entities = distance.map { DistanceEntity.create(it.value, it.key) }

        distanceDao.insertOrIgnoreSuspend(entities)
    }

    override suspend fun deleteDistanceByIntervalIds(intervalIds: List<Long>) {
        distanceDao.deleteByIntervalIds(intervalIds)
    }
}
