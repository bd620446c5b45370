@file:JvmName("MutableSyncProgressStateManagerKt")

package com.galvemex.health.component.service.sync.state

/**
 * If the block throws, the state stays IN_PROGRESS because IDLE is only set after a normal return.
 */
internal suspend inline fun <T> MutableSyncProgressStateManager.executeBetweenStates(crossinline block: suspend () -> T): T {
    setState(SyncProgressState.IN_PROGRESS)
    val result = block()
    setState(SyncProgressState.IDLE)
    return result
}
