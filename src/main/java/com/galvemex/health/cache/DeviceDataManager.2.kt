package com.galvemex.health.cache

import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant

/**
 * Log tag for this file.
 */
private const val TAG = "DeviceDataManager"

/**
 * Fetches the most recent charging period from the device.
 * Returns `null` if there is no latest charging period on the device.
 *
 * @param srcFetchGroup a fetch group with a seq number for the most recent charging period on the device
 * @param lastChargingSeqNo the sequence number of the most recent charging period on the device
 * @param fittingDate the date of the fitting for which the latest charging period is needed
 * @param maxRequestSize the maximum size allowed to transport from the gatekeeper to the client in one request
 * @throws IllegalArgumentException if the srcFetchGroup is not for a charging period
 * @return an HCChargingPeriod object or `null` if there no latest charging period on the device for the specified parameters
 *
 * @suppress Its a wrapper extension to make the usage of readDeviceData easier.
 */
internal suspend fun DeviceDataSetReader.fetchLastReadChargingPeriod(
    srcFetchGroup: FetchGroup,
    lastChargingSeqNo: Int,
    fittingDate: Instant,
    maxRequestSize: Int
): HCChargingPeriod? {
    // Only charging groups may be narrowed to one seqNo; any other group fails here with
    // IllegalArgumentException.
    require(srcFetchGroup.group == HealthFeatureGroup.CHARGING_PERIODS) {
        "To fetch the last charging period from the device needs a health feature group for CHARGING_PERIODS, " +
            "but the current is ${srcFetchGroup.group.name}"
    }

    // If lastChargingSeqNo = -1, there is no charging period to be read.
    if (lastChargingSeqNo == -1) {
        // -1 is the "not initialized" marker, so nothing is read.
        return null
    }

    // Narrows the range to the single seqNo lastChargingSeqNo..lastChargingSeqNo, keeping the
    // other fields of the source group.
    val chargingFetchGroup = srcFetchGroup.copy(
        seqNumbers = srcFetchGroup.seqNumbers.copy(
            oldest = lastChargingSeqNo, newest = lastChargingSeqNo
        )
    )

    // The request holds only the narrowed charging group.
    val request = DeviceDataReadRequest(listOf(chargingFetchGroup), fittingDate, maxRequestSize)
    val result = readDeviceData(request)
    // Only the first charging period is returned; an empty result gives null.
    return result.chargingData.firstOrNull()
}

/**
 * Creates a [DataSetContext] which represents the maximum possible read state of the device.
 *
 * All sequence numbers for charging data, usage data, interval data and logging data will be set to the highest
 * number which can be read in the future.
 *
 * @param serialNumber the serial number of the device for which to create the [DataSetContext]
 * @param readAt the read time of the new data set
 * @param fittingDate the date of the fitting for which to create the [DataSetContext]
 * @param fetchGroups a list of [FetchGroup]s from which to build the [DataSetContext]
 */
internal fun createFallbackContext(
    serialNumber: String,
    readAt: Instant,
    fittingDate: Instant,
    fetchGroups: List<FetchGroup>
): DataSetContext {
    // Each group missing from fetchGroups gets -1; for a duplicated group the first match wins.
    return DataSetContext(
        device = serialNumber,
        fittingDate = fittingDate,
        capturedAt = readAt,
        lastChargingSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.CHARGING_PERIODS }
            ?.seqNumbers?.newest ?: -1,
        lastUsageSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.USAGE_PERIODS }
            ?.seqNumbers?.newest ?: -1,
        lastIntervalSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.INTERVAL_LOGGING }
            ?.seqNumbers?.newest ?: -1,
        lastHeartRateSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.HR_LOGGING }
            ?.seqNumbers?.newest ?: -1,
        type = DataSetContext.Type.READ
    )
}

/**
 * Moves every set seqNo one past the last one read, so the next read begins after it; -1 values
 * stay -1.
 */
internal fun DataSetContext.incrementLastSeqNumbers(): DataSetContext {
    return this.copy(
        lastChargingSeqNo = incrementIfPossible(this.lastChargingSeqNo),
        lastUsageSeqNo = incrementIfPossible(this.lastUsageSeqNo),
        lastIntervalSeqNo = incrementIfPossible(this.lastIntervalSeqNo),
        lastHeartRateSeqNo = incrementIfPossible(this.lastHeartRateSeqNo)
    )
}

/**
 * Increases the sequence number by one if the sequence number is not `-1`.
 *
 * Some services use `-1` as a magic number for "not initialized", so the sequence number can be found by using `> -1`.
 * To preserve the "not initialized" state for the sequence number its save to increase the sequence number only if
 * its not `-1`.
 */
private fun incrementIfPossible(originalSeqNumber: Int): Int {
    // Only -1 is kept as is; any other value, including 0, is raised by one.
    return when (originalSeqNumber) {
        -1 -> originalSeqNumber
        else -> originalSeqNumber + 1
    }
}
