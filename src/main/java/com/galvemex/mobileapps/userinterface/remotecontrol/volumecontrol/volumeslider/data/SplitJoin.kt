/*
 * Holds the split/join state for a slider control: whether it is split, whether it is shown,
 * whether it can run, and its click action.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

data class SplitJoin(
    val isSplit: Boolean,
    val showSplitJoin: Boolean,
    val canExecute: Boolean,
    val onSplitJoinClicked: () -> Unit
)
