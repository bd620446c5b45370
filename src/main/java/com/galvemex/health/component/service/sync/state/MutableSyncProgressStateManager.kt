package com.galvemex.health.component.service.sync.state

/**
 * Adds write access to the read-only state manager.
 */
interface MutableSyncProgressStateManager : SyncProgressStateManager {
    fun setState(state: SyncProgressState)
}

/**
 * The state returns to IDLE when the block finishes, whether it returns normally or throws.
 */
internal suspend inline fun <T> MutableSyncProgressStateManager.executeBetweenStates(crossinline block: suspend () -> T): T {
    setState(SyncProgressState.IN_PROGRESS)
    try {
        return block()
    } finally {
        setState(SyncProgressState.IDLE)
    }
}
