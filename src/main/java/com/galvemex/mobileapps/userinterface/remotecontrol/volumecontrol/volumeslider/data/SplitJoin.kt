package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

/**
 * Equality includes the click callback, which compares by reference.
 */
internal data class SplitJoin(
    val isSplit: Boolean,
    val showSplitJoin: Boolean,
    val enabled: Boolean,
    val onSplitJoinClicked: () -> Unit
)
