package com.galvemex.health.component.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest

internal class SchemaConsentService(
    private val schemaConsentInteractor: SchemaConsentInteractor,
) : ISchemaConsentService {

    override fun observeHealthServiceSchemaConsent(): Flow<SchemaConsent?> = schemaConsentInteractor
        // We debounce, because whenever sync is enabled and disabled very quickly,
        // we'll receive one state for schema enabled by the service module and one for schema disabled.
        // This means that the observer will receive 2 events so that
        // for a very short period of time (1s as configured below)
        // the state is set to "SYNCED" and then it'll be changed to "NONE".
        //
        // However, the synchronization may have actually been implemented. E.g. some local DSN changes
        // update to cloud would have been scheduled to run in the background, but due to the fact,
        // that the consent was revoked, the worker won't run, i.e. also causing data not to be fetched
        // but the observer thinking that it will and showing the loading state till the second event
        // arrives after the debounce of 1s is done. So this debounce prevents showing the
        // "Syncing..." state for short blinks of 1s causing the user to think something is happening
        // when it's not.
        .debounce(DEBOUNCE_MILLIS)
        .flatMapLatest {
            // flatMapLatest cancels a running read when a newer change arrives, so only the
            // consent for the most recent state is emitted.
            schemaConsentInteractor.getSchemaConsent(HealthServiceSchema)
                .catch {
                    // A failed read is logged and turned into null, so observers see an unknown
                    // consent instead of the flow ending with an error.
                    Logger.e(TAG) { "Can not read schema ${HealthServiceSchema.name} consent" }
                    emit(null)
                }
        }
}

/**
 * One second of quiet is needed before a change passes, which absorbs an enable followed quickly
 * by a disable.
 */
private const val DEBOUNCE_MILLIS = 1000L
private const val TAG = "SchemaConsentService"
