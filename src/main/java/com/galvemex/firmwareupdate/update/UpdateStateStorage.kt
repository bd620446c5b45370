/*
 * Keeps each device's UpdateState in SharedPreferences under a key built from its serial number,
 * and turns preference changes into a flow of per-device state maps. Reads by getState and observe
 * fall back to IDLE when a key is missing or holds a name that no UpdateState has. The observed
 * flow sends a full snapshot first and sends again only when a watched key changes and the new map
 * differs from the last one.
 */
package com.galvemex.firmwareupdate.update

import android.content.SharedPreferences
import com.galvemex.firmwareupdate.model.UpdateState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class UpdateStateStorage(
    private val sharedPref: SharedPreferences,
) {

    fun saveState(serialNumber: String, updateState: UpdateState) {
        val editor = sharedPref.edit()
        // The state is saved as its toString text and read back by matching it against entry
        // names.
        editor.putString(createItemKey(serialNumber), updateState.toString())
        // apply commits in the background; listeners registered through observe still get the
        // change callback.
        editor.apply()
    }

    fun getState(serialNumber: String): UpdateState {
        val stateName = sharedPref.getString(createItemKey(serialNumber), null)
        return toState(stateName)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(deviceSerialNumbers: Collection<String>): Flow<Map<String, UpdateState>> {
        val relevantKeys = deviceSerialNumbers.map { createItemKey(it) }

        // Every change re-reads all watched serials, so each emitted map holds a full snapshot for
        // the collection.
        fun getLatestStates() = deviceSerialNumbers.associateWith {
            val stateName = sharedPref.getString(createItemKey(it), null)
            toState(stateName)
        }

        return callbackFlow {
            // A change to an unwatched key, or a null key, is ignored.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key: String? ->
                if (key in relevantKeys) trySendBlocking(
                    getLatestStates(),
                )
            }
            // The current states are sent before the listener is registered, so a collector gets a
            // map even if nothing ever changes.
            trySendBlocking(getLatestStates())
            sharedPref.registerOnSharedPreferenceChangeListener(listener)
            // Unregisters the listener once the collector cancels or the flow is closed.
            awaitClose {
                sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
            .distinctUntilChanged()
    }

    private fun createItemKey(serialNumber: String): String {
        // Serial "A1" maps to key "A1;update_state".
        return serialNumber + ';' + KEY_SUFFIX
    }

    private fun toState(name: String?) =
        UpdateState.entries.firstOrNull { it.name == name } ?: UpdateState.IDLE

    companion object {
        private const val KEY_SUFFIX = "update_state"
    }
}
