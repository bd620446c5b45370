/*
 * Keeps an observable map from each known device to its last sync date. The blocking storage read
 * and every storage flow emission are both queried by serial number and go through one mapping. A
 * FlowObservable on the given handler then publishes the results.
 */
package com.galvemex.health.component.service.sync.state

import android.os.Handler
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.getDate
import com.galvemex.health.utils.observable.FlowObservable
import com.galvemex.health.utils.observable.Observable
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.map

internal class LastSyncDatesProviderImpl @Throws(InterruptedException::class) constructor(
    handler: Handler,
    dataStorage: DataStorage,
    private val devices: Set<DeviceInfo>,
) : LastSyncDatesProvider {

    override val lastSyncDates: Observable<Map<DeviceInfo, Date>>

    init {
        val serialNumberSet = devices.map { it.serialNumber }.toSet()
        // The initial value is read synchronously, later updates come from the storage flow
        val initialValue = mapLastSyncDates(runBlocking {
            // Blocks the constructing thread until storage answers, hence the declared
            // InterruptedException.
            dataStorage.getDevicesLastSyncDate(serialNumberSet)
        })
        val flow = dataStorage.getDevicesLastSyncDateFlow(serialNumberSet)
            .map { mapLastSyncDates(it) }
        lastSyncDates = FlowObservable(initialValue, handler, flow)
    }

    private fun mapLastSyncDates(
        syncDates: List<Pair<String, Instant>>
    ): Map<DeviceInfo, Date> {
        val destination = mutableMapOf<DeviceInfo, Date>()
        // Pairs whose serial matches no device are dropped, and a repeated serial keeps the later
        // date. E.g. [(A, t1), (Z, t2)] with only device A yields {A: t1}.
        syncDates.forEach { entry ->
            devices.firstOrNull { it.serialNumber == entry.first }?.let { deviceInfo ->
                destination[deviceInfo] = entry.second.getDate()
            }
        }
        return destination
    }
}
