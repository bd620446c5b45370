/*
 * Sends an analytics payload describing a paired device's context whenever that device's context
 * ID differs from the one last recorded for its serial number. It also resends every current
 * device whenever consents change. The paired-device observer keeps one context-ID observer per
 * serial number, adding observers for new devices and dropping those for devices that left the
 * set. Recorded IDs are stored as a JSON map in shared preferences, read before each comparison
 * and rewritten after each send. Call dispose to detach all observers.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.content.SharedPreferences
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext.hearingDeviceContext
import com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext.toPayload
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PairedDeviceContextIdLogger(
    private val logger: Logger,
    private val analyticsLogger: AnalyticsLogger,
    private val sharedPreferences: SharedPreferences,
    pairedDevices: Observable<Set<PairedDevice>>,
    private val consentProvider: ConsentProvider
) {

    /**
     * Persisted shape: serial number mapped to the last context ID string sent for it.
     */
    @Serializable
    private data class GalvemexLoggedPairedDeviceContextId(
        val pairedDeviceContextIds: Map<String, String>
    )

    /**
     * Context-ID observer tokens keyed by serial number, so each device has at most one observer.
     */
    private val contextIdTokens: MutableMap<String, ObserverToken> = mutableMapOf()
    private val pairedDevicesToken: ObserverToken

    // Re-logs the context of every paired device whenever the consents change
    private val consentObserver = object: ConsentObserver {
        override fun onConsentChanged(consents: List<Consent>) {
            logger.debug(TAG, "onConsentChanged: $consents")
            pairedDevices.value.forEach {logPairedDeviceContextId(it)}
        }
    }

    init {
        // Assigned here rather than at declaration because the method reference needs the class's
        // other fields initialised first.
        pairedDevicesToken = pairedDevices.register(::observePairedDeviceContextId)
        consentProvider.registerConsentObserver(consentObserver)
    }

    private fun observePairedDeviceContextId(devices: Set<PairedDevice>) {
        devices.forEach { device ->
            val serialNumber = device.serialNumber
            // A device already tracked keeps its existing observer, so repeated set updates do not
            // stack duplicate callbacks.
            if (!contextIdTokens.containsKey(serialNumber)) {
                contextIdTokens[serialNumber] = device.contextId.register({ contextId ->
                    handlePairedDeviceContextIdChanges(device, contextId.toString())
                })
            }
        }
        unregisterUnusedDevices(devices)
    }

    private fun unregisterUnusedDevices(devices: Set<PairedDevice>) {
        // filterNot builds a separate key list first, so removing entries from the map inside
        // forEach is allowed.
        contextIdTokens.keys.filterNot { key -> devices.map { it.serialNumber }.contains(key) }
            .forEach { key ->
                contextIdTokens[key]?.unregister()
                contextIdTokens.remove(key)
            }
    }

    private fun handlePairedDeviceContextIdChanges(pairedDevice: PairedDevice, contextId: String) {
        val serialNumber = pairedDevice.serialNumber
        val loggedPairedDeviceContextIds = getLoggedPairedDeviceContextIds()
        // Example: stored {"A":"1"} with a new ID "2" for A sends a payload and stores {"A":"2"},
        // while a new ID "1" does nothing.
        if (!loggedPairedDeviceContextIds.containsKey(serialNumber) || loggedPairedDeviceContextIds[serialNumber] != contextId) {
            logPairedDeviceContextId(pairedDevice)
            updateGalvemexLoggedPairedDeviceContextIdKeys(
                loggedPairedDeviceContextIds,
                serialNumber,
                contextId
            )
        }
    }

    /**
     * A missing key, unparsable JSON or any other read error all yield an empty map, so every
     * device then counts as not yet sent.
     */
    private fun getLoggedPairedDeviceContextIds(): Map<String, String> = try {
        sharedPreferences.getString(GalvemexLoggedPairedDeviceContextIdKey, null)?.let { data ->
            Json.decodeFromString<GalvemexLoggedPairedDeviceContextId>(data).pairedDeviceContextIds
        } ?: emptyMap()
    } catch (e: Exception) {
        logger.error(TAG, "getLoggedPairedDeviceContextIds exception: $e")
        emptyMap()
    }

    /**
     * Errors are logged and swallowed so that one failing device does not stop the consent loop
     * from sending the others.
     */
    private fun logPairedDeviceContextId(pairedDevice: PairedDevice) = try {
        val payload = pairedDevice.hearingDeviceContext().toPayload()
        logger.debug(TAG, "logHearingDeviceContext: $payload")
        analyticsLogger.logPayload(payload)
    } catch (e: Exception) {
        logger.error(TAG, "logHearingDeviceContext Exception: $e")
    }

    private fun updateGalvemexLoggedPairedDeviceContextIdKeys(
        loggedPairedDeviceContextIds: Map<String, String>,
        serialNumber: String,
        contextId: String
    ) {
        // Copies the read map and adds or overwrites this serial's entry, leaving other devices'
        // records intact.
        val loggedData = GalvemexLoggedPairedDeviceContextId(
            loggedPairedDeviceContextIds.toMutableMap().apply {
                this[serialNumber] = contextId
            }
        )
        // apply updates the in-memory preferences at once, so the next read sees the new map even
        // before the disk write finishes.
        sharedPreferences.edit()
            .putString(GalvemexLoggedPairedDeviceContextIdKey, Json.encodeToString(loggedData))
            .apply()
    }

    /**
     * Detaches consent, device-set and per-device observers, then clears the tokens so no
     * callbacks reach this instance afterwards.
     */
    fun dispose(){
        consentProvider.unregisterConsentObserver(consentObserver)
        pairedDevicesToken.unregister()
        contextIdTokens.forEach { (_, token) -> token.unregister() }
        contextIdTokens.clear()
    }

    companion object {
        private const val GalvemexLoggedPairedDeviceContextIdKey = "GalvemexLoggedPairedDeviceContextId"
    }

}
