/*
 * Reads and writes energy records through EnergyDao, turning query rows into HealthLog items and
 * Energy values into entities tied to an interval id. Reads choose one of four DAO queries
 * depending on whether the request has a bounded time range and whether it names devices. Writes
 * and deletes pass straight through to the DAO.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.EnergyDao
import com.galvemex.health.db.entity.EnergyEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.db.select.EnergySelect
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class EnergyRepositoryImpl(private val energyDao: EnergyDao) : EnergyRepository {

    override suspend fun getEnergy(request: HealthDataRequest): HealthLog<Energy> {
        // The bounded-range check comes before the device check, so a bounded request with devices
        // {"a"} uses the range-and-device query, while an unbounded one with the same devices
        // falls to the device-only query.
        val entities = when {
            !request.isUnboundTimeRange && request.devices.isNotEmpty() -> {
                // The device set is copied to a List because the DAO takes its device filter as a
                // List.
                energyDao.getEnergyRecords(request.start.getInstant(), request.end.getInstant(), request.devices.toList())
            }
            !request.isUnboundTimeRange -> {
                energyDao.getEnergyRecords(request.start.getInstant(), request.end.getInstant())
            }
            request.devices.isNotEmpty() -> {
                energyDao.getEnergyRecords(request.devices.toList())
            }
            else -> {
                energyDao.getEnergyRecords()
            }
        }
        return HealthLog(entities.map(EnergySelect::toLogItem))
    }

    override suspend fun getEnergy(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<Energy>> {
        // The DAO takes bootCycleId before ofDevice, the reverse of this method's parameter order.
        return energyDao.getEnergyRecords(bootCycleId, ofDevice, intervalsToIgnoreIds).map(EnergySelect::toLogItem)
    }

    override suspend fun saveEnergy(energy: Energy, intervalId: Long) {
        energyDao.insertOrIgnoreSuspend(EnergyEntity.create(energy, intervalId))
    }

    override suspend fun saveEnergy(energy: Map<Long, Energy>) {
        // Each map key becomes the interval id of its Energy value, so one batch can cover many
        // intervals.
        energyDao.insertOrIgnoreSuspend(energy.map { EnergyEntity.create(it.value, it.key) })
    }

    override suspend fun deleteEnergyByIntervalIds(intervalIds: List<Long>) {
        energyDao.deleteByIntervalIds(intervalIds)
    }
}
