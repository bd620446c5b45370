/*
 * Has no error or finished state; a sync is either IDLE or IN_PROGRESS.
 */
package com.galvemex.health.component.service.sync.state

/** Whether a sync is running right now. */
enum class SyncProgressState {
    IDLE,
    IN_PROGRESS,
}
