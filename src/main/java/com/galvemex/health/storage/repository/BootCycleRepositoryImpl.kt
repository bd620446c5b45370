/*
 * Stores boot cycles through BootCycleDao as BootCycleEntity rows tagged with a device serial, and
 * maps rows back to BootCycle with toBootCycle. Adding is an insert or an update, decided by a
 * prior lookup by id. addAll repeats that lookup and write for each cycle.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.BootCycleDao
import com.galvemex.health.db.entity.BootCycleEntity
import com.galvemex.health.db.mappers.toBootCycle
import com.galvemex.health.logger.logD
import com.galvemex.health.model.bootcycle.BootCycle

private const val TAG = "BootCycleRepositoryImpl"

internal class BootCycleRepositoryImpl(
    private val bootCycleDao: BootCycleDao
) : BootCycleRepository {

    override suspend fun addBootCycle(bootCycle: BootCycle, device: String) {
        val entity = BootCycleEntity.create(bootCycle, device)
        // The check uses the entity's id, so a cycle already stored is updated rather than
        // inserted again. Each call costs one read plus one write.
        if (!isBootCycleKnown(entity.id)) {
            bootCycleDao.insertSuspend(entity)
            logD(TAG, "Inserting BootCycle with id = ${bootCycle.id}")
        } else {
            bootCycleDao.updateSuspend(entity)
            logD(TAG, "BootCycle with id = ${bootCycle.id} already saved, updating item")
        }
    }

    override suspend fun addAll(bootCycles: Map<String, List<BootCycle>>) {
        // Outer keys are device serials, and cycles are saved one at a time in iteration order. An
        // empty map or empty list saves nothing.
        bootCycles.forEach { (serial, bootCycleList) ->
            bootCycleList.forEach { bootCycle ->
                addBootCycle(bootCycle, serial)
            }
        }
    }

    override fun getBootCycle(bootCycleId: Long): BootCycle? =
        bootCycleDao.getBootCycleById(bootCycleId)?.toBootCycle()

    override fun getBootCycles(ids: List<Long>): List<BootCycle> =
        bootCycleDao.getBootCyclesById(ids).map { it.toBootCycle() }

    override fun isBootCycleKnown(bootCycleId: Long): Boolean {
        // Loads the whole row only to test it against null, using the same DAO lookup as
        // getBootCycle.
        return bootCycleDao.getBootCycleById(bootCycleId) != null
    }

    override fun getLastKnownBootCycle(ofDevice: String): BootCycle? {
        return bootCycleDao.getLastKnownBootCycle(ofDevice)?.toBootCycle()
    }

    override suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle> {
        // With associate, if two returned rows share a device serial, the later one replaces the
        // earlier in the map. Devices with no row get no key.
        return bootCycleDao.getLastKnownBootCycle(ofDevices).associate { they ->
            they.deviceSerial to they.toBootCycle()
        }
    }
}
