package com.galvemex.mobilesdk.services.common.internal

import android.content.SharedPreferences
import android.os.Handler
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Storage for [PairedDevice]s, persisted in [SharedPreferences] and exposed as observables of the
 * paired devices and of the paired devices grouped by their binaural group.
 */
class PairedDeviceStorage internal constructor(
    private val sharedPreferences: SharedPreferences,
    private val deviceSerializer: PairedDeviceSerializer,
    private val logger: Logger,
    private val handler: Handler
) {
    /**
     * Loaded once at construction; later changes are kept in this set and written back on every
     * add, update or removal, never re-read from preferences.
     */
    private val _pairedDevices = loadPairedDevicesFromPreferences()

    /**
     * Wraps the same mutable set, so changes show up in place and observers only hear of them
     * through notifyObservers() in notifyPairedDeviceChanges().
     */
    val pairedDevices = Observable<Set<PairedDevice>>(_pairedDevices, handler = handler, logger = logger)
    /**
     * Holds a snapshot, unlike pairedDevices, so it must be reassigned after each change to the
     * set.
     */
    val pairedDevicesGroups = Observable(groupPairedDevices(), handler = handler, logger = logger)

    fun addOrUpdatePairedDevice(mcDevice: Device): PairedDevice =
        handler.syncCond {
            logger.debug(TAG, "addOrUpdatePairedDevice(): ${mcDevice.descriptor.serialNumber}")

            val serialNumber = mcDevice.descriptor.serialNumber
            val pairedDevice = _pairedDevices.getDeviceOrNull(serialNumber)

            val result =
                if (pairedDevice == null) {
                    logger.debug(TAG, "addOrUpdateDevice(): device not found, creating new PairedDevice")
                    PairedDevice(mcDevice, logger, handler).also {
                        _pairedDevices.add(it)
                        notifyPairedDeviceChanges()
                    }
                } else {
                    logger.debug(TAG, "addOrUpdateDevice(): device already exists, updating its properties")
                    pairedDevice.also {
                        // Updating an existing device does not notify observers of either
                        // observable; only the stored preferences are rewritten.
                        it.update(mcDevice)
                    }
                }

            logger.debug(TAG, "device added/updated. Current devices: ${_pairedDevices.map { it.serialNumber }}")
            // Saved on both branches, so an update to an existing device also reaches preferences.
            savePairedDevicesToPreferences()
            result
        }

    fun removePairedDevices(devices: Set<PairedDevice>) {
        handler.syncCond {
            logger.debug(TAG, "Removing devices: ${devices.map { it.serialNumber }}")
            // Devices are matched by serial number, not by instance, so a PairedDevice with an
            // equal serial number removes the stored one.
            _pairedDevices.removeAll { pairedDevice ->
                devices.map { it.serialNumber }.contains(pairedDevice.serialNumber)
            }

            // Notifies and saves even when nothing matched, for example with an empty set.
            notifyPairedDeviceChanges()
            savePairedDevicesToPreferences()
        }
    }

    // -- Assisting functions --------------------------------------------------

    private fun loadPairedDevicesFromPreferences(): MutableSet<PairedDevice> {
        logger.debug(TAG, "loading devices from preferences.")
        val valuesFromSharedPrefs = sharedPreferences.getStringSet(pairedDevicesKey, null)

        var devices: MutableSet<PairedDevice> = mutableSetOf()

        if (valuesFromSharedPrefs != null) {
            // Devices data from SharedPrefs are initially represented as Set<String>, where each
            // string is a serialized PairedDevice. Any serialized device that can't be deserialized is
            // removed from that Set and the corrected data is stored in shared prefs in the same
            // initial format. Still, the initial form of the data is also converted to
            // MutableSet<PairedDevice>, before the data in shared prefs in updated, for return value.

            // Strings that deserialize correctly are kept unchanged in serializedDevices, so that it
            // can be compared with valuesFromSharedPrefs to decide whether the data needs to be updated.
            val serializedDevices = mutableSetOf<String>()

            // A string that fails to deserialize yields null, is dropped here, and stays out of
            // serializedDevices.
            devices =
                valuesFromSharedPrefs
                    .mapNotNull { serialized ->
                        deviceSerializer.deserialize(serialized)?.also { serializedDevices.add(serialized) }
                    }.toMutableSet()

            // Preferences are rewritten only when at least one stored string failed, since
            // otherwise both sets hold the same strings.
            if (serializedDevices != valuesFromSharedPrefs) {
                sharedPreferences.edit().putStringSet(pairedDevicesKey, serializedDevices).apply()
                logger.error(TAG, "SharedPreferences devices data has been updated due to deserialization error")
            }
        }

        logger.debug(TAG, "loaded devices from preferences: ${devices.map { it.serialNumber }}")
        return devices
    }

    private fun savePairedDevicesToPreferences() {
        // Serialization runs while holding the set's monitor; a device that fails to serialize is
        // left out of what is stored.
        synchronized(_pairedDevices) {
            val serializedDevices =
                _pairedDevices
                    .mapNotNull { deviceSerializer.serialize(it) }
                    .toSet()
            sharedPreferences.edit().putStringSet(pairedDevicesKey, serializedDevices).apply()
        }
    }

    /**
     * Groups [PairedDevice]s by theirs binauralGroupId
     */
    private fun groupPairedDevices(): Set<Set<PairedDevice>> =
        _pairedDevices
            .groupBy { it.binauralGroupId }
            .values
            .map { it.toSet() }
            .toSet()

    /**
     * Notifies the observers of [pairedDevices] and updates [pairedDevicesGroups], when the
     * [_pairedDevices] change.
     */
    private fun notifyPairedDeviceChanges() {
        // Must run before pairedDevicesGroups is reassigned if observers of the groups expect
        // pairedDevices to be current already.
        pairedDevices.notifyObservers()

        // Following updates the value of pairedDevicesGroups.
        pairedDevicesGroups.value = groupPairedDevices()
    }

    /**
     * Serial numbers identify devices here; the first match is returned and a missing device gives
     * null.
     */
    private fun MutableSet<PairedDevice>.getDeviceOrNull(serialNumber: String): PairedDevice? = find { it.serialNumber == serialNumber }

    companion object {
        /**
         * Preference key for the Set<String> of serialized devices; changing it drops access to
         * devices already stored.
         */
        const val pairedDevicesKey = "GalvemexPairedDevices"
    }
}
