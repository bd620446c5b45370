/*
 * Keeps the sync on/off state in an observable tied to a handler and writes every change to
 * DataStorage before publishing it. Construction blocks on reading the stored state, and
 * getInstance caches one manager keyed by handler.
 */
package com.galvemex.health.component.service.sync.state

import android.os.Handler
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable
import com.galvemex.health.utils.syncCond
import kotlinx.coroutines.runBlocking

/**
 * The one [SyncSettingsManager] shared by the sync and health services. It starts DISABLED until
 * the sync service applies the stored state, and stores every change through [DataStorage].
 */
internal class SharedSyncSettingsManager private constructor(
    private val handler: Handler,
    private val dataStorage: DataStorage,
) : SyncSettingsManager {

    // Starts from the stored state, so sync stays enabled across restarts of the app.
    override val syncEnabledState: Observable<SyncEnabledState> =
        RegularObservable(runBlocking { dataStorage.getSyncEnabledState() }, handler)

    override suspend fun enableSync() = setState(SyncEnabledState.ENABLED)

    override suspend fun disableSync() = setState(SyncEnabledState.DISABLED)

    private suspend fun setState(state: SyncEnabledState) {
        // Storing comes first, so if the write throws, the observable keeps its old value.
        dataStorage.setSyncEnabledState(state)
        handler.syncCond { syncEnabledState.setValue(state) }
    }

    companion object {

        /**
         * Read and written only inside synchronized(this) in getInstance.
         */
        private var instance: SharedSyncSettingsManager? = null

        /** Components on the same handler share one; a component on another handler gets its own. */
        fun getInstance(handler: Handler, dataStorage: DataStorage): SyncSettingsManager =
            synchronized(this) {
                // A call with a different handler replaces the cached manager. A call with the
                // same handler ignores the dataStorage passed in.
                instance?.takeIf { it.handler == handler }
                    ?: SharedSyncSettingsManager(handler, dataStorage).also { instance = it }
            }
    }
}
