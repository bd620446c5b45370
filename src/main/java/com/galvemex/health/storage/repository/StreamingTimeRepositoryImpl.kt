/*
 * Reads and writes streaming-time records by passing calls to StreamingTimeDao and turning each
 * returned entity into a HealthLog item with toLogItem. Request-based reads pick one of four DAO
 * queries from the request's time range and device list. Boot-cycle reads target one device and
 * pass along interval ids to ignore. Writes build StreamingTimeEntity rows keyed by an interval
 * id, one at a time or from a map, and deletes also go by interval ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.StreamingTimeDao
import com.galvemex.health.db.entity.StreamingTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.getInstant

internal class StreamingTimeRepositoryImpl(private val streamingTimeDao: StreamingTimeDao) :
    StreamingTimeRepository {

    /**
     * The DAO query depends on two checks. A bounded range passes start and end as instants, and a
     * non-empty device list adds a device filter. For example, an unbounded request with an empty
     * device list calls the parameterless query, which passes no time or device limits.
     */
    override suspend fun getStreamingTime(request: HealthDataRequest): HealthLog<StreamingTime> {
        val streamingTime = when {
            !request.isUnboundTimeRange -> {
                when {
                    request.devices.isEmpty() -> streamingTimeDao.getStreamingTime(
                        from = request.start.getInstant(),
                        till = request.end.getInstant()
                    )

                    else -> streamingTimeDao.getStreamingTime(
                        from = request.start.getInstant(),
                        till = request.end.getInstant(),
                        devices = request.devices
                    )
                }
            }

            else -> {
                when {
                    request.devices.isEmpty() -> streamingTimeDao.getStreamingTime()
                    else -> streamingTimeDao.getStreamingTime(request.devices)
                }
            }
        }
        return HealthLog(streamingTime.map { it.toLogItem() })
    }

    /**
     * Unlike the request-based read, this returns a plain list of items rather than a HealthLog.
     * The intervalsToIgnoreIds list is passed unchanged to the DAO query.
     */
    override suspend fun getStreamingTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<StreamingTime>> {
        return streamingTimeDao.getStreamingTime(
            ofBootCycle = bootCycleId,
            ofDevice = ofDevice,
            intervalsToIgnoreIds = intervalsToIgnoreIds
        ).map { it.toLogItem() }
    }

    override suspend fun saveStreamingTime(streamingTime: StreamingTime, intervalId: Long) {
        streamingTimeDao.insertOrIgnoreSuspend(
            StreamingTimeEntity.create(
                streamingTime = streamingTime,
                intervalId = intervalId
            )
        )
    }

    /**
     * Each map key becomes the intervalId of the entity built from its value, and all entities go
     * to the DAO in one call; an empty map passes an empty list.
     */
    override suspend fun saveStreamingTime(streamingTime: Map<Long, StreamingTime>) {
        streamingTimeDao.insertOrIgnoreSuspend(
            streamingTime.map { (intervalId, streamingTime) ->
                StreamingTimeEntity.create(
                    streamingTime = streamingTime,
                    intervalId = intervalId
                )
            }
        )
    }

    override suspend fun deleteStreamingTimeByIntervalIds(intervalIds: List<Long>) {
        streamingTimeDao.deleteByIntervalIds(intervalIds)
    }
}
