/*
 * A self-typed contract where filtering by boot cycles returns the implementing log type.
 */
package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers

interface DeviceLog<T : DeviceLog<T>> {
    fun filterLogsOf(bootCycles: List<Long>): T
    val seqNumbers: SeqNumbers
}
