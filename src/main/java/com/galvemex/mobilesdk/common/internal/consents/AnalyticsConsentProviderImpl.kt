package com.galvemex.mobilesdk.common.internal.consents

import com.galvemex.firmwareupdate.datalogging.AnalyticsConsentProvider as DogAnalyticsConsentProvider
import com.galvemex.health.analytics.AnalyticsConsentProvider as HealthAnalyticsConsentProvider
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsConsentProvider as NMAnalyticsConsentProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Implementation of [AnalyticsConsentProvider].
 *
 * Consents provided by the [ConsentProvider] are fetched on-demand on calls to [isConsentProvided]. A flow of consent
 * change events is provided, that is notified whenever the externally available consent information has changed.
 *
 * @property givenConsentProvider The ConsentProvider required interface for retrieving consent information.
 * @property requiredConsentProvider The provider for retrieving required consents for a given schemaId.
 * @property logger The logger for errors.
 */
class AnalyticsConsentProviderImpl(
    private val givenConsentProvider: ConsentProvider,
    private val requiredConsentProvider: RequiredConsentProvider,
    private val logger: Logger
)
    : AnalyticsConsentProvider,
        NMAnalyticsConsentProvider,
        DogAnalyticsConsentProvider,
        HealthAnalyticsConsentProvider,
        ConsentObserver {

    /**
     * Counter rather than Unit so every change is a new value; a StateFlow of equal values would
     * not emit repeated notifications.
     */
    private val _consentsChangeFlow = MutableStateFlow(0)

    init {
        // Registers before any caller subscribes, so no change after construction is missed; the
        // observer stays registered for the provider's lifetime.
        givenConsentProvider.registerConsentObserver(this)
    }

    /** @see [AnalyticsConsentProvider.isConsentProvided] */
    override fun isConsentProvided(schemaId: String): Boolean {
        try {
            // Consents are read fresh on each call, so a schema check always reflects the current
            // state without caching.
            val consents = givenConsentProvider.consents.map { it.consentName }
            // Any one data type whose consents are all present is enough; an empty map yields
            // false, while an empty list counts as satisfied.
            requiredConsentProvider.getRequiredConsents(schemaId).values.forEach { requiredConsents ->
                if (requiredConsents.all { it in consents }) return true
            }
        } catch (e: Exception) {
            // Failures are swallowed and treated as no consent, so analytics stays off rather than
            // crashing the caller.
            logger.error(
                TAG,
                "Failed to get consent info for schemaId: $schemaId. Error: ${e.message}"
            )
        }
        return false
    }

    /** Emits whenever the consents change; the initial state is skipped. Shared by all implemented consent provider interfaces. */
    override val consentsChangeFlow: Flow<Unit>
        get() = _consentsChangeFlow.asStateFlow().drop(1).map {}

    /** @see [ConsentObserver.onConsentChanged] */
    override fun onConsentChanged(consents: List<Consent>) {
        // Only the change itself matters here; the passed list is ignored because
        // isConsentProvided reads consents on demand.
        _consentsChangeFlow.update { it + 1 }
    }

}
