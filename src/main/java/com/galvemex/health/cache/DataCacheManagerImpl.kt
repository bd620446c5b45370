/*
 * Decides whether a device's buffer was reset by comparing a cached charging period with what the
 * device returns now. isBufferReset skips all reads when the fitting date is unchanged. Otherwise
 * it takes the first cached last-read charging period and requests only CHARGING_PERIODS around
 * that period's sequence number through the supplied reader. It reports a reset unless the
 * device's first returned period equals the cached one. DataCache is the only held state.
 */
package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant

internal class DataCacheManagerImpl(private val dataCache: DataCache) : DataCacheManager {

    override suspend fun isBufferReset(
        serialNumber: String,
        originalRequest: DeviceDataReadRequest,
        lastReadFittingDate: Instant?,
        deviceDataSetReader: DeviceDataSetReader
    ): Boolean {

        // An unchanged fitting date returns false before the cache or the device is touched.
        if (originalRequest.fittingDate == lastReadFittingDate) {
            return false
        }

        val chargingPeriodList = dataCache.readLastReadChargingPeriod(serialNumber)
        // An empty cache throws, so a charging period must already have been written for this
        // serial number.
        val oldestChargingPeriod = chargingPeriodList.firstOrNull()
            ?: throw NoCachedLastReadChargingPeriodException(serialNumber)

        val lastReadSeqNumber = oldestChargingPeriod.seqNo
        val chargingPeriodBySeqNo = readChargingPeriodBySeqNumber(
            deviceDataSetReader, originalRequest, lastReadSeqNumber
        )
        // The result rests on HCChargingPeriod's equals. An empty device reply yields null, which
        // never equals the non-null cached period, so it counts as a reset.
        val lastReadChargingPeriodIsFirst = oldestChargingPeriod == chargingPeriodBySeqNo.firstOrNull()

        // if last read period is the first one => no buffer reset happened
        return !lastReadChargingPeriodIsFirst
    }

    private suspend fun readChargingPeriodBySeqNumber(
        deviceDataSetReader: DeviceDataSetReader,
        originalRequest: DeviceDataReadRequest,
        lastReadSeqNumber: Int,
    ): List<HCChargingPeriod> {
        return deviceDataSetReader
            .readDeviceData(prepareChargingPeriodRequestBySeqNumber(originalRequest, lastReadSeqNumber))
            .chargingData
    }

    private fun prepareChargingPeriodRequestBySeqNumber(
        request: DeviceDataReadRequest,
        seqNumber: Int,
    ): DeviceDataReadRequest {
        // Throws before any device read if the original request has no CHARGING_PERIODS group.
        val originalFetchGroup =
            request.requestData.firstOrNull { it.group == HealthFeatureGroup.CHARGING_PERIODS }
                ?: throw NoChargingPeriodsHealthFeatureGroupException()

        // A cached seq of 42 gives SeqNumbers(41, 42, original count). Group elements, fitting
        // date and max size are copied from the original request.
        return DeviceDataReadRequest(
            requestData = listOf(
                FetchGroup(
                    group = HealthFeatureGroup.CHARGING_PERIODS,
                    groupElements = originalFetchGroup.groupElements,
                    seqNumbers = SeqNumbers(
                        seqNumber - 1,
                        seqNumber,
                        originalFetchGroup.seqNumbers.count
                    ),
                )
            ),
            fittingDate = request.fittingDate,
            maxRequestSize = request.maxRequestSize
        )
    }

}
