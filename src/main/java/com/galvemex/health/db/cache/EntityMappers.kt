package com.galvemex.health.db.cache

import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * MIN/MAX return NULL when no rows match, so an empty range maps to (-1, -1).
 */
internal fun SeqNumbersRangeSelect.toDomain() = SeqNumbersRange(oldestSeqNumber?: -1, newestSeqNumber ?: -1)

/**
 * readAt becomes capturedAt and deviceSerialNumber becomes device; the other fields keep their
 * names.
 */
internal fun DataSetContextEntity.toDomain() = DataSetContext(
    device = deviceSerialNumber,
    fittingDate = fittingDate,
    capturedAt = readAt,
    lastChargingSeqNo = lastChargingSeqNo,
    lastUsageSeqNo = lastUsageSeqNo,
    lastIntervalSeqNo = lastIntervalSeqNo,
    lastHeartRateSeqNo = lastHeartRateSeqNo,
    type = type,
)

/**
 * seqNumber becomes seqNo; the other fields copy across unchanged.
 */
internal fun LastReadChargingPeriodEntity.toDomain() = HCChargingPeriod(
    bootCycleId = bootCycleId,
    startTime = startTime,
    duration = duration,
    state = state,
    seqNo = seqNumber,
)
