/*
 * Reads boot cycles by id, or the last known one per device, and lists devices from
 * getPhoneEarDevices.
 */
package com.galvemex.health.storage.reader

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle

public interface RepoDataReader {
    public fun getBootCycle(id: Long): BootCycle?
    public fun getBootCycles(ids: List<Long>): List<BootCycle>
    /**
     * The single-device form is non-suspending and nullable; the list form suspends and returns a
     * map.
     */
    public fun getLastKnownBootCycle(ofDevice: String): BootCycle?
    public suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
    public suspend fun getPhoneEarDevices(): List<DeviceInfo>
}
