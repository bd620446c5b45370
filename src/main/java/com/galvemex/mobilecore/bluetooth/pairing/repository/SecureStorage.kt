package com.galvemex.mobilecore.bluetooth.pairing.repository

import android.content.SharedPreferences
import com.galvemex.mobilecore.bluetooth.pairing.PairingLogger
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A secure storage class backed by encrypted [SharedPreferences].
 *
 * This class provides functionality to store and retrieve paired devices using encrypted shared preferences.
 *
 * @param scope The [CoroutineScope] used by the [SecureStorage] instance for sharing the [devices] flow.
 * @param encryptedSharedPreferencesLazy The [SharedPreferences] instance encapsulated in a [Lazy] delegate for lazy initialization.
 *                                       This is used to store encrypted data securely.
 * @param pairingLogger A [PairingLogger] instance responsible for logging pairing-related activities.
 *
 * @constructor Creates a new [SecureStorage] instance.
 *
 * @property devices A shared flow emitting the set of [StorableDevice]s stored in the encrypted preferences.
 */
@Singleton
class SecureStorage @Inject constructor(
    private val scope: CoroutineScope,
    encryptedSharedPreferencesLazy: Lazy<SharedPreferences>,
    private val pairingLogger: PairingLogger
) {
    private val mutex = Mutex()
    /**
     * Defers obtaining the preferences until first use, so injecting this class does not open the
     * encrypted store.
     */
    private val encryptedSharedPreferences by lazy {
        encryptedSharedPreferencesLazy.get()
    }

    /**
     * Upstream starts with the first collector and stops when the last one leaves. With replay 1,
     * a collector joining while it is already running first receives the latest set, then later
     * changes.
     */
    val devices by lazy {
        callbackFlow {
            val currentValue =
                encryptedSharedPreferences.getStringSet(
                    SecureStorage.ENCRYPTED_DEVICES_KEY,
                    emptySet()
                )?.map {
                    // A stored entry that no longer decodes as StorableDevice throws here and ends
                    // the flow with that exception.
                    Json.decodeFromString(
                        StorableDevice.serializer(),
                        it
                    )
                }?.toSet() ?: emptySet()
            // The snapshot is sent before the listener is registered, so a write landing between
            // the read and the registration is not emitted.
            trySend(currentValue)

            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (SecureStorage.ENCRYPTED_DEVICES_KEY == key) {
                        val updatedValue = encryptedSharedPreferences.getStringSet(
                            SecureStorage.ENCRYPTED_DEVICES_KEY,
                            emptySet()
                        )?.map {
                            Json.decodeFromString(
                                StorableDevice.serializer(),
                                it
                            )
                        }?.toSet() ?: emptySet()
                        trySend(updatedValue)
                    }
                }
            encryptedSharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            // Runs when the sharing scope cancels this producer, so the listener is detached once
            // nobody collects.
            awaitClose { encryptedSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.shareIn(
            scope,
            SharingStarted.WhileSubscribed(),
            1,
        )
    }

    /**
     * Saves a [StorableDevice] in the encrypted shared preferences.
     *
     * This function adds a [StorableDevice] to the set of encrypted devices stored in shared preferences.
     * It ensures that there are no duplicate devices based on the equality of their data.
     *
     * @param storableDevice The [StorableDevice] to be saved in the encrypted shared preferences.
     * @return A [Result] containing the saved [StorableDevice].
     */
    suspend fun saveDevice(storableDevice: StorableDevice): Result<StorableDevice> =
        asyncLock {
            // Entries equal to the new device are dropped and the device is added once, so each
            // device is stored a single time by StorableDevice equality.
            val devices = getPrefs<StorableDevice>(
                SecureStorage.ENCRYPTED_DEVICES_KEY,
            ).filter { it != storableDevice }.toMutableSet()
            devices.add(storableDevice)
            // Runs inside the mutex, so two concurrent saves or removes cannot both read the same
            // old set and overwrite each other's change.
            savePrefs(SecureStorage.ENCRYPTED_DEVICES_KEY, devices)
            Result.success(storableDevice)
        }

    /**
     * Removes a [StorableDevice] from the encrypted shared preferences.
     *
     * This function removes a [StorableDevice] from the set of encrypted devices stored in shared preferences.
     * It checks if the specified device exists in the set before removal.
     *
     * @param storableDevice The [StorableDevice] to be removed from the encrypted shared preferences.
     * @return A [Result] containing `true` if the device was successfully removed, `false` if the device was not found.
     */
    suspend fun removeDevice(storableDevice: StorableDevice): Result<Boolean> =
        asyncLock {
            val devices = getPrefs<StorableDevice>(
                SecureStorage.ENCRYPTED_DEVICES_KEY,
            ).toMutableSet()
            // remove returns false when no equal entry exists; nothing is written in that case and
            // no change event fires.
            if (devices.remove(storableDevice)) {
                savePrefs(SecureStorage.ENCRYPTED_DEVICES_KEY, devices)
                Result.success(true)
            } else {
                pairingLogger.logDeviceNotInListOfPairedDevices(storableDevice.bluetoothAddress)
                Result.success(false)
            }
        }

    /**
     * Removes all devices from the encrypted shared preferences.
     *
     * This function clears the set of encrypted devices stored in shared preferences.
     *
     * @return A [Result] containing [Unit].
     */
    suspend fun removeDevices(): Result<Unit> =
        asyncLock {
            // Writes an empty set instead of deleting the key, so readers get an empty set and
            // listeners still receive this key.
            removePrefs(
                SecureStorage.ENCRYPTED_DEVICES_KEY,
            )
            Result.success(Unit)

        }

    /**
     * Saves a set of data to the encrypted shared preferences.
     *
     * This function serializes the provided set of data using JSON serialization and saves it to the encrypted shared preferences with the specified key.
     *
     * @param key The key under which to store the data.
     * @param data The set of data to be saved.
     */
    private inline fun <reified T> savePrefs(
        key: String,
        data: Set<T>
    ) =
        with(encryptedSharedPreferences.edit()) {
            // Each element becomes its own JSON string; elements with identical encodings collapse
            // into one stored entry.
            putStringSet(key, data.map { Json.encodeToString(it) }.toSet())
            // commit writes synchronously and returns whether the write succeeded. That result is
            // discarded, and the callers report success either way.
            commit()
        }

    /**
     * Removes data from the encrypted shared preferences with the specified key.
     *
     * This function removes all data associated with the specified key from the encrypted shared preferences.
     *
     * @param key The key under which the data is stored.
     */
    private fun removePrefs(key: String) =
        with(encryptedSharedPreferences.edit()) {
            // Same synchronous write as savePrefs, with the key kept and its value set to an empty
            // set.
            putStringSet(key, emptySet())
            commit()
        }


    /**
     * Retrieves data from the encrypted shared preferences with the specified key.
     *
     * This function retrieves a set of data associated with the specified key from the encrypted shared preferences.
     *
     * @param key The key under which the data is stored.
     * @return A set of data retrieved from the encrypted shared preferences.
     */
    private inline fun <reified T> getPrefs(
        key: String
    ): Set<T> =
        encryptedSharedPreferences.getStringSet(key, emptySet())
            ?.map { Json.decodeFromString<T>(it) }
            ?.toSet() ?: emptySet()

    /**
     * Retrieves a flow of data from the encrypted shared preferences with the specified key.
     *
     * This function returns a flow that emits data associated with the specified key from the encrypted shared preferences.
     *
     * @param key The key under which the data is stored.
     * @return A flow emitting sets of data retrieved from the encrypted shared preferences.
     */
    private inline fun <reified T> getPrefsFlow(key: String) =
        callbackFlow {

            // Generic form of the devices flow: it sends the current snapshot, then re-reads on
            // every change to the given key.
            val currentValue =
                encryptedSharedPreferences.getStringSet(
                    key,
                    emptySet()
                )?.map { Json.decodeFromString<T>(it) }?.toSet() ?: emptySet()

            trySend(currentValue)

            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                    if (key == changedKey) {
                        val updatedValue = encryptedSharedPreferences.getStringSet(
                            key,
                            emptySet()
                        )?.map { Json.decodeFromString<T>(it) }?.toSet() ?: emptySet()
                        trySend(updatedValue)
                    }
                }
            encryptedSharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            // The listener lives only as long as a collector does; it is unregistered when
            // collection stops.
            awaitClose { encryptedSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }

    /**
     * Executes a block of code while holding the mutex.
     *
     * This function ensures that access to the shared preferences is properly synchronized.
     * It returns the [Result] produced by the block.
     *
     * @param block The block of code to be executed under the lock.
     * @return A [Result] containing the outcome of the execution.
     */
    private suspend fun <T> asyncLock(
        block: () -> Result<T>
    ) = run {
        // Mutex is not reentrant, so a block passed here must not call asyncLock again or it waits
        // on itself forever.
        mutex.withLock {
            block()
        }
    }

    companion object {
        /**
         * The name of the preferences key holding the set of JSON-encoded devices. Changing it
         * leaves previously stored devices unreadable.
         */
        private const val ENCRYPTED_DEVICES_KEY = "ENCRYPTED_DEVICES_KEY"
    }
}
