/*
 * Each log record type becomes a UUID by collecting its identifying fields, in a fixed order, into
 * a list for convertListToUUID.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.generated.EventLogEntry
import com.galvemex.communicationtypes.generated.ExceptionLogItem
import com.galvemex.communicationtypes.generated.LogBlobChunk
import java.util.UUID

/**
 * Only the event code, type value and time since boot feed the id, so other fields of the entry
 * leave it unchanged.
 */
internal fun EventLogEntry.convertToUUID(): UUID =
    convertListToUUID(listOf(eventCode, eventType.value, timeSinceBoot))


internal fun ExceptionLogItem.convertToUUID(): UUID =
    convertListToUUID(
        listOf(
            logItemSeqNr,
            bootCycleId,
            timeSinceBoot,
            bootLevel,
            taskId,
            osError,
            exception.value,
            dspErrorStatus,
            shannonSysErrorClass,
            shannonSysErrorCode,
            shannonSysErrorParam
        )
    )

internal fun LogBlobChunk.convertToUUID(): UUID =
    convertListToUUID(chunk.toList())
