/*
 * Splits one device read request into a head request, for sequence numbers newer than the last
 * read, and a tail request, for older ranges that were neither read by the current operation type
 * nor cached. Each fetch group is compared with the last READ data set context: a group goes whole
 * to head when it lies entirely past the last read or a buffer reset is detected; otherwise any
 * newer slice goes to head and the full group becomes a tail candidate. mapAsTailFetchGroup then
 * trims the candidates against cached sequence ranges and the operation's own last sequence
 * number. A missing context gives -1, and a side with no groups comes back null.
 */
package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.isEmpty
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.logger.logE
import com.galvemex.health.model.cache.CacheSeqNumbers
import com.galvemex.health.model.cache.DataSetContext
import java.time.Instant
import kotlin.math.max
import kotlin.math.min

internal class DeviceDataReadRequestBuilderImpl(
    private val dataCache: DataCache,
    private val dataCacheManager: DataCacheManager = DataCacheManagerImpl(dataCache)
) : DeviceDataReadRequestBuilder {

    override suspend fun buildDeviceDataReadRequests(
        serialNumber: String,
        baseRequest: DeviceDataReadRequest,
        operationType: DeviceDataManager.OperationType,
        deviceDataSetReader: DeviceDataSetReader
    ): DeviceDataReadRequestContainer {
        val lastReadDataSetContext = dataCache.readDataSetContext(serialNumber, DataSetContext.Type.READ)

        val headFetchGroupSet = LinkedHashSet<FetchGroup>()
        val tailAndHeadFetchGroupSet = LinkedHashSet<FetchGroup>()
        // Buffer reset is determined once, on the first group that needs it
        var isBufferReset: Boolean? = null

        for (fetchGroup in baseRequest.requestData) {
            val groupSeqNumbers = fetchGroup.seqNumbers
            // With no stored context this is -1, so any group whose oldest is 0 or more is sent
            // wholly to head.
            val groupLastSeqNo = lastReadDataSetContext.lastSeqNoNullable(fetchGroup.group)

            if (groupSeqNumbers.isEmpty())
                continue

            // Example: request 50..80 with last read 40 means nothing here was read yet, so the
            // unchanged group goes to head and is never a tail candidate.
            if (groupSeqNumbers.oldest > groupLastSeqNo) {
                headFetchGroupSet += fetchGroup
                continue
            }

            // Computed lazily and at most once, only when some group overlaps the last read; later
            // groups reuse the cached answer.
            val isBufferResetForGroup =
                isBufferReset ?: defineBufferReset(
                    serialNumber,
                    baseRequest,
                    lastReadDataSetContext,
                    deviceDataSetReader
                ).also { isBufferReset = it }

            // After a reset the group is read whole as head and is kept out of the tail
            // candidates.
            if (isBufferResetForGroup) {
                headFetchGroupSet += fetchGroup
                continue
            }

            // Example: request 10..60 with last read 40 puts 41..60 in head, while the original
            // 10..60 still goes on as a tail candidate; with last read 60 or more there is no head
            // part.
            if (groupLastSeqNo < groupSeqNumbers.newest) {
                val headSeqNumbers = groupSeqNumbers.copy(oldest = groupLastSeqNo + 1)
                headFetchGroupSet += fetchGroup.copy(seqNumbers = headSeqNumbers)
            }

            tailAndHeadFetchGroupSet += fetchGroup
        }

        val deviceFittingDate = baseRequest.fittingDate

        val tailFetchGroupSet = tailAndHeadFetchGroupSet.mapAsTailFetchGroup(
            serialNumber,
            deviceFittingDate,
            operationType,
            lastReadDataSetContext
        )

        return DeviceDataReadRequestContainer(
            tail = baseRequest.toDeviceDataReadRequest(tailFetchGroupSet),
            head = baseRequest.toDeviceDataReadRequest(headFetchGroupSet),
        )
    }

    /**
     * Delegates to the cache manager; two known exceptions are turned into a decision, and every
     * other one is logged and rethrown.
     */
    internal suspend fun defineBufferReset(
        serialNumber: String,
        baseRequest: DeviceDataReadRequest,
        lastReadDataSetContext: DataSetContext?,
        deviceDataSetReader: DeviceDataSetReader
    ): Boolean = try {
        val lastDataFittingDate = lastReadDataSetContext?.fittingDate
        dataCacheManager.isBufferReset(
            serialNumber,
            baseRequest,
            lastDataFittingDate,
            deviceDataSetReader
        )
    } catch (e: Throwable) {
        logE("DEFINE_BUFFER_RESET", e.messageOrEmpty())

        when (e) {
            is NoCachedLastReadChargingPeriodException -> {
                val lastReadChargingPeriodSeqNo =
                    lastReadDataSetContext.lastSeqNoNullable(HealthFeatureGroup.CHARGING_PERIODS)
                val chargingPeriodFetchGroup =
                    baseRequest.findGroup(HealthFeatureGroup.CHARGING_PERIODS)
                val chargingPeriodNewestSeqNo = chargingPeriodFetchGroup?.seqNumbers?.newest ?: -1
                // Reset when the stored charging position is past the device's newest; e.g. last
                // read 120 against newest 30 gives true, and a request with no charging group uses
                // -1, so any stored value of 0 or more gives true.
                lastReadChargingPeriodSeqNo > chargingPeriodNewestSeqNo
            }
            is NoChargingPeriodsHealthFeatureGroupException -> false
            else -> throw e
        }
    }

    private fun DeviceDataReadRequest.toDeviceDataReadRequest(fetchGroups: Set<FetchGroup>): DeviceDataReadRequest? {
        return if (fetchGroups.isEmpty()) null else withNewRequestData(fetchGroups.toList())
    }

    private fun DeviceDataReadRequest.withNewRequestData(fetchGroups: List<FetchGroup>) =
        DeviceDataReadRequest(
            requestData = fetchGroups,
            fittingDate,
            maxRequestSize,
        )

    /**
     * A null context yields -1 for every group.
     */
    private fun DataSetContext?.lastSeqNoNullable(group: HealthFeatureGroup) =
        this?.let { lastDataSetContext -> lastSeqNo(lastDataSetContext, group) } ?: -1

    private fun lastSeqNo(
        lastDataSetContext: DataSetContext,
        group: HealthFeatureGroup
    ) = when (group) {
        HealthFeatureGroup.CHARGING_PERIODS -> lastDataSetContext.lastChargingSeqNo
        HealthFeatureGroup.USAGE_PERIODS -> lastDataSetContext.lastUsageSeqNo
        HealthFeatureGroup.INTERVAL_LOGGING -> lastDataSetContext.lastIntervalSeqNo
        HealthFeatureGroup.HR_LOGGING -> lastDataSetContext.lastHeartRateSeqNo
    }

    /**
     * Cache reads happen only when candidates exist; a candidate whose operation position is not
     * below the last read is dropped.
     */
    private suspend fun Set<FetchGroup>.mapAsTailFetchGroup(
        serialNumber: String,
        deviceFittingDate: Instant,
        operationType: DeviceDataManager.OperationType,
        lastReadDataSetContext: DataSetContext?
    ): Set<FetchGroup> {
        if (isEmpty())
            return this

        val cacheSeqNumbers = dataCache.readCacheSeqNumbers(serialNumber, deviceFittingDate)
        val lastOperationDataSetContext = dataCache.readDataSetContext(serialNumber, operationType.toDataSetContextType())

        val tailFetchGroupSet = LinkedHashSet<FetchGroup>()
        for (fetchGroup in this) {
            val groupLastSeqNo = lastReadDataSetContext.lastSeqNoNullable(fetchGroup.group)
            val (cachedOldestSeqNumber, cachedNewestSeqNumber) = cacheSeqNumbers.getOldestNewestSeqNumbersPair(fetchGroup.group)
            val lastOperationSeqNo = lastOperationDataSetContext.lastSeqNoNullable(fetchGroup.group)

            val operationLastSeqNo = lastOperationSeqNo.takeIf { it < groupLastSeqNo }
            val tailSeqNumbers = operationLastSeqNo?.let { fetchGroup.seqNumbers.defineTailSeqNumbers(cachedOldestSeqNumber, cachedNewestSeqNumber, operationLastSeqNo, groupLastSeqNo) }

            tailSeqNumbers?.let {
                tailFetchGroupSet += fetchGroup.copy(seqNumbers = tailSeqNumbers)
            }
        }
        return tailFetchGroupSet
    }

    /**
     * Returns the slice between the operation's last position and the last read, cut to stop
     * before the cached range, or null when nothing remains.
     */
    private fun SeqNumbers.defineTailSeqNumbers(
        cachedOldestSeqNumber: Int,
        cachedNewestSeqNumber: Int,
        operationLastSeqNumber: Int,
        lastReadSeqNumber: Int
    ): SeqNumbers? {
        if (operationLastSeqNumber >= lastReadSeqNumber)
            return null

        val tailInitialOldest = operationLastSeqNumber + 1

        // With cached data present, only the part older than the cache is still needed
        return if (cachedOldestSeqNumber != -1 && cachedNewestSeqNumber != -1) {
            // Example: request 10..60, operation last 20, cached oldest 30 gives 21..29; cached
            // oldest 15 gives null, since nothing before the cache is left unread.
            if (cachedOldestSeqNumber > oldest && cachedOldestSeqNumber > tailInitialOldest) {
                copy(
                    oldest = max(tailInitialOldest, oldest),
                    newest = cachedOldestSeqNumber - 1
                )
            } else {
                null
            }
        } else {
            // Example: request 10..60, operation last 20, last read 40, no cache gives 21..40.
            copy(
                oldest = max(tailInitialOldest, oldest),
                newest = min(lastReadSeqNumber, newest)
            )
        }
    }

    /**
     * Pairs the cached oldest and newest sequence numbers for one group; each fetch group's pair
     * drives the trimming in defineTailSeqNumbers.
     */
    private fun CacheSeqNumbers.getOldestNewestSeqNumbersPair(
        group: HealthFeatureGroup,
    ): Pair<Int, Int> {
        val oldestSeqNumbers = oldestSeqNumbers
        val newestSeqNumbers = newestSeqNumbers

        return when (group) {
            HealthFeatureGroup.CHARGING_PERIODS -> oldestSeqNumbers.chargingLastSeqNumber to newestSeqNumbers.chargingLastSeqNumber
            HealthFeatureGroup.USAGE_PERIODS -> oldestSeqNumbers.usageLastSeqNumber to newestSeqNumbers.usageLastSeqNumber
            HealthFeatureGroup.INTERVAL_LOGGING -> oldestSeqNumbers.loggingLastSeqNumber to newestSeqNumbers.loggingLastSeqNumber
            HealthFeatureGroup.HR_LOGGING -> oldestSeqNumbers.heartRateLastSeqNumber to newestSeqNumbers.heartRateLastSeqNumber
        }
    }
}
