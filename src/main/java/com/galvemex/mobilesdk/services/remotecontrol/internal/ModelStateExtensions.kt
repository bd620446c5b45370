/*
 * Returns true when every side is READY_AND_IN_SYNC_WITH_HD, or when at least one is and another
 * is NOT_READY. Because && binds tighter than ||, any other mix returns false.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

internal fun SideRelated.Individual<RemoteControlModelState>.isAtLeastOneHIReadyAndInSync(): Boolean =
    this.all(RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD) ||
        this.any(RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD) &&
        this.any(RemoteControlModelState.NOT_READY)
