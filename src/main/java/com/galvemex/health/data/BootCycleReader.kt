/*
 * Suspending lookup that returns a last known BootCycle keyed by each given device string.
 */
package com.galvemex.health.data

import com.galvemex.health.model.bootcycle.BootCycle

internal interface BootCycleReader {
    suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
}
