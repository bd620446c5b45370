/*
 * Keeps a per-device, per-schema record of analytics consent in the database and, when consent is
 * newly granted, stores the device's newest sequence number for that schema. A collector started
 * at construction reacts to consent changes: it first creates or updates the consent rows of every
 * known device inside one transaction, then reads sequence numbers from the devices for rows
 * flagged for a bump. Rows carry a shouldBumpSequenceNumber flag that links the two phases and
 * stays set until a matching sequence number is found. Callers must call dispose to stop the
 * collector.
 */
package com.galvemex.health.component.service

import androidx.room.withTransaction
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.cache.SeqNumbersReadResponse
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.dao.SchemaConsentStateDao
import com.galvemex.health.db.entity.SchemaConsentState
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.service.readSeqNumbers
import com.galvemex.health.extensions.schemaIds
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class SchemaConsentService(
    scope: CoroutineScope,
    private val database: HealthDatabase,
    private val deviceManager: DeviceManager,
    private val consentProvider: AnalyticsConsentProvider,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
) {

    /**
     * Declared before job, so it is initialized before the collector can use it.
     */
    private val schemaConsentStateDao = database.schemaConsentStateDao()

    private val job = scope.launch {
        consentProvider.consentsChangeFlow
            .flowOn(Dispatchers.IO)
            .collectLatest {
                // throttle in case of consents flow emission burst
                delay(1000)
                onSchemaConsentChange()
            }
    }

    suspend fun getSequenceNumberForSchema(device: String, schemaId: String) : Int? {
        return schemaConsentStateDao.getSequenceNumber(device, schemaId)
    }

    fun dispose() {
        job.cancel()
    }

    private suspend fun onSchemaConsentChange() {
        // All devices' consent rows are written in one transaction, so a failure leaves none
        // half-updated.
        database.withTransaction {
            for (device in deviceManager.devices) {
                val consentStates = schemaConsentStateDao.getAllForDevice(device.serialNumber)
                if (consentStates.isEmpty()) {
                    // when a new device with unknown consent response is encountered
                    // we init the consents state for them unless they don't support any features from this supportedFeaturesHandler
                    initConsentsState(device)
                }
                else {
                    updateConsentsStateIfNeeded(consentStates)
                }
            }
        }

        // running this outside of transaction since it interacts with device and can take some time to complete
        coroutineScope {
            // coroutineScope waits for this child, so the change handler returns only after every
            // device has been processed.
            launch {
                for (device in deviceManager.devices) {
                    try {
                        updateSchemasSequenceNumberIfNeeded(device.serialNumber)
                    } catch (e: Exception) {
                        Logger.error("SchemaConsentService", "Failed to update sequence numbers for device ${device.serialNumber}: $e")
                    }
                }
            }
        }
    }

    /**
     * Schema ids come from every feature the handler reports for the device; with no features
     * nothing is inserted.
     */
    private suspend fun initConsentsState(device: HCHealthDevice) {
        val observedSchemas = supportedFeaturesHandler.getSupportedFeatures(device.serialNumber)
            .flatMap { it.features }
            .flatMap { it.schemaIds }

        val initialStates = observedSchemas.map {
            SchemaConsentState.create(
                device.serialNumber,
                it,
                -1,
                consentProvider.isConsentProvided(it),
                false)
        }

        schemaConsentStateDao.insertSuspend(initialStates)
    }

    private suspend fun updateConsentsStateIfNeeded(consentStates: List<SchemaConsentState>) {
        val changed = consentStates
            .filter { it.isConsented != consentProvider.isConsentProvided(it.schemaId) }
            .map {
                // Example: a stored false with the provider now true gives isConsented true and a
                // bump flag of true; a stored true now revoked gives false and false.
                it.copy(isConsented = !it.isConsented,
                    shouldBumpSequenceNumber = !it.isConsented)
            }

        if(changed.isNotEmpty()) {
            schemaConsentStateDao.update(changed)
        }
    }

    /**
     * Lets a caller that already holds a sequence-number response apply it without a new device
     * read.
     */
    suspend fun updateSchemasSequenceNumberIfNeeded(device: String, sequenceNumbers: SeqNumbersReadResponse) {
        updateSchemasSequenceNumberIfNeeded(device) { sequenceNumbers }
    }

    private suspend fun updateSchemasSequenceNumberIfNeeded(device: String) {
        updateSchemasSequenceNumberIfNeeded(device) {
            val deviceService = deviceManager.getDeviceService(device)

            deviceService.readSeqNumbers(supportedFeaturesHandler)
        }
    }

    private suspend fun updateSchemasSequenceNumberIfNeeded(device: String, sequenceNumbersProvider: suspend () -> SeqNumbersReadResponse) {
        val consentStates = schemaConsentStateDao.getAllForDevice(device)
            .filter { it.shouldBumpSequenceNumber }

        // Returning early avoids reading the device when no row is flagged.
        if(consentStates.isEmpty()) {
            return
        }

        val allSequenceNumbers = sequenceNumbersProvider()
        val consentStatesToUpdate = consentStates.mapNotNull { consentState ->
            val sequenceNumber = getNewestSequenceNumber(allSequenceNumbers.fetchGroups, consentState.schemaId)
            if(sequenceNumber != null) {
                consentState.copy(
                    sequenceNumber = sequenceNumber,
                    shouldBumpSequenceNumber = false,
                )
            } else {
                // A schema missing from every fetch group keeps its flag and is retried on the
                // next consent change or call.
                null
            }
        }

        if(consentStatesToUpdate.isNotEmpty()) {
            schemaConsentStateDao.update(consentStatesToUpdate)
        }
    }

    private fun getNewestSequenceNumber(fetchGroups: List<FetchGroup>, schemaId: String) : Int? {
        val group = fetchGroups
            .firstOrNull { group ->
                group.groupElements.flatMap { it.schemaIds }
                    .contains(schemaId)
            }
        // Only the first group listing the schema is used; null if none matches or that group has
        // no sequence numbers.
        return group?.seqNumbers?.newest
    }
}
