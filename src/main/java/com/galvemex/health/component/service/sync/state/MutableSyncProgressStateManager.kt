package com.galvemex.health.component.service.sync.state

/**
 * Adds write access to the read-only state manager.
 */
interface MutableSyncProgressStateManager : SyncProgressStateManager {
    fun setState(state: SyncProgressState)
}
