/*
 * Conversion helpers around the generated device-communication types: mapping object ids to their
 * raw names, building an id from a name without letting a failure escape, and reducing four
 * log-status structures to SeqNumbers. All four conversions pass oldestSeqNo, newestSeqNo and
 * arrayElementCount in that order.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.rawName
import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.logger.logE

fun List<DeviceObjectId>.mapToObjectIdNames(): List<String> { return map { it.rawName } }

/**
 * Any Exception from createFrom is logged with its message and turned into null, so callers must
 * handle a null id rather than catch an error.
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
fun DeviceObjectId.Companion.safeCreateFrom(name: String): DeviceObjectId? {
    return try {
        DeviceObjectId.createFrom(name)
    } catch (e: Exception) {
        logE("DefaultSupportedObjectsExtractor", e.message.toString())
        null
    }
}

/**
 * These four copy the same three fields in the same order, so any change to the SeqNumbers
 * constructor order must be made in all of them.
 */
internal fun ChargingPeriods.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)
internal fun UsagePeriods.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)
internal fun IntervalLogging.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)
internal fun RollingLogStatus.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)
