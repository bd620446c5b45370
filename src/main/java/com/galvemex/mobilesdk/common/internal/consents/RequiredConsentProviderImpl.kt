package com.galvemex.mobilesdk.common.internal.consents

import android.content.Context
import com.galvemex.mobilesdk.requiredinterface.Consent

/**
 * Implementation of [RequiredConsentProvider].
 *
 * The SDK knows one consent ([Consent.MYPHONAK_HEALTH]), and every analytics schema it logs
 * (health, monitoring log tables, firmware update process) is sent only with it: each schemaId has
 * one data type, keyed by the schemaId itself, that requires that consent alone.
 *
 * The context is what the factories pass; the consents are fixed and need no resource.
 */
class RequiredConsentProviderImpl(context: Context) : RequiredConsentProvider {

    /** @see [RequiredConsentProvider.getRequiredConsents] */
    override fun getRequiredConsents(schemaId: String): Map<String, List<String>> =
        mapOf(schemaId to listOf(Consent.MYPHONAK_HEALTH.consentName))
}
