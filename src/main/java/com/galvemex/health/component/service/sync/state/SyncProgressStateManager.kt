/*
 * A read-only view that exposes the observable progress state and offers no way to change it.
 */
package com.galvemex.health.component.service.sync.state

import com.galvemex.health.utils.observable.Observable

/** Publishes whether a sync is running; see [MutableSyncProgressStateManager] to change it. */
interface SyncProgressStateManager {
    val syncProgressState: Observable<SyncProgressState>
}
