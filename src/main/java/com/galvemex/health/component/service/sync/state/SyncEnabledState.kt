/*
 * A two-value sync switch plus isEnabled and isDisabled helpers, each an equality test against one
 * constant, so exactly one of them is true.
 */
package com.galvemex.health.component.service.sync.state

/**
 * Whether health data is synced from the devices. Stored by name in the settings and in the
 * sync_enabled_state table; [id] is the stable number the settings repository looks states up by.
 */
enum class SyncEnabledState(val id: Int) {
    ENABLED(1),
    DISABLED(0),
}

fun SyncEnabledState.isEnabled(): Boolean = this == SyncEnabledState.ENABLED

fun SyncEnabledState.isDisabled(): Boolean = this == SyncEnabledState.DISABLED
