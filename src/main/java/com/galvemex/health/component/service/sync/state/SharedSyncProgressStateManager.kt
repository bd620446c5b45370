package com.galvemex.health.component.service.sync.state

import android.os.Handler
import com.galvemex.health.utils.syncCond
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable

/**
 * The one and only [SyncProgressStateManager] that keep track of the sync state for all the scopes.
 * If the states need to reach the UI then it must be provided by observation [syncProgressState]
 */
class SharedSyncProgressStateManager private constructor(
    private val handler: Handler
) : MutableSyncProgressStateManager {

    override val syncProgressState: Observable<SyncProgressState> =
        RegularObservable(SyncProgressState.IDLE, handler)

    /**
     * Posts the update through the same handler that notifies observers.
     */
    override fun setState(state: SyncProgressState) = handler.syncCond {
        syncProgressState.setValue(state)
    }

    companion object {

        private val instances = HashMap<Handler, SharedSyncProgressStateManager>()


        /**
         * Creates a single instance of [SharedSyncProgressStateManager].
         * @param handler - the Handler used for notifying changes in state
         */
        fun getInstance(handler: Handler): MutableSyncProgressStateManager =
            synchronized(this) {
                // Components on the same handler share one; a component on another handler gets its own.
                instances.getOrPut(handler) { SharedSyncProgressStateManager(handler) }
            }

        /**
         * Creates a new, separate instance of [SharedSyncProgressStateManager].
         */
        fun newInstance(handler: Handler): MutableSyncProgressStateManager =
            SharedSyncProgressStateManager(handler)
    }
}
