package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState

/**
 * Predicate that is true only for READY and READY_AND_IN_SYNC_WITH_HD. Null and every other model
 * state give false.
 */
internal object ModelStateReadyCheckA: (RemoteControlModelState?) -> Boolean {

    override fun invoke(state: RemoteControlModelState?): Boolean {
        val allowedStates = listOf(
            RemoteControlModelState.READY,
            RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD
        )
        return allowedStates.contains(state)
    }
}
