package com.galvemex.health.component.service

/**
 * Notified of deletions through both a suspending and a plain callback.
 */
interface HealthServiceEventListener {
    /**
     * Callback invoked to notify that health logs have been deleted
     */
    suspend fun onHealthLogsDeleted()

    /**
     * Non-suspending callback invoked to notify that health logs have been deleted
     */
    fun onHealthLogsDeletedAsync()
}
