/*
 * Declares storage operations for boot cycles tied to device serials: adding one or many, lookups
 * by id, an existence check, and the last known cycle per device.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.model.bootcycle.BootCycle

internal interface BootCycleRepository {
    suspend fun addBootCycle(bootCycle: BootCycle, device: String)
    suspend fun addAll(bootCycles: Map<String, List<BootCycle>>)
    fun getBootCycle(bootCycleId: Long): BootCycle?
    fun getBootCycles(ids: List<Long>): List<BootCycle>
    fun isBootCycleKnown(bootCycleId: Long): Boolean
    fun getLastKnownBootCycle(ofDevice: String): BootCycle?
    suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
}
