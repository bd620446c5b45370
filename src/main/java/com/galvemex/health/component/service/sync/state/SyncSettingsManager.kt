/*
 * isSyncEnabled is derived by reading the observable's current value on every call, so it follows
 * enableSync and disableSync without keeping state of its own.
 */
package com.galvemex.health.component.service.sync.state

import com.galvemex.health.utils.observable.Observable

/** Keeps whether sync is enabled, publishes it and stores every change. */
interface SyncSettingsManager {
    val syncEnabledState: Observable<SyncEnabledState>

    val isSyncEnabled: Boolean
        get() = syncEnabledState.value.isEnabled()

    suspend fun enableSync()

    suspend fun disableSync()
}
