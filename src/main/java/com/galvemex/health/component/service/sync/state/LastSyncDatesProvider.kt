/*
 * Exposes an observable map from each device to the date it last synced.
 */
package com.galvemex.health.component.service.sync.state

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.utils.observable.Observable
import java.util.Date

interface LastSyncDatesProvider {
    val lastSyncDates: Observable<Map<DeviceInfo, Date>>
}
