package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire model for a dispatcher event; property names map to PascalCase JSON keys through
 * SerialName. The first seven fields have no default, so decoding fails when any is absent, while
 * the nullable fields default to null when missing.
 */
@Serializable
public data class ComponentsDispatcher010(
    /** Unique identifier of the event */
    @SerialName(value = "EventId")
    @Contextual
    val eventId: UUID,
    /** Unique identifier of the batch */
    @SerialName(value = "BatchId")
    @Contextual
    val batchId: UUID,
    /** Unique identifier of the client */
    @SerialName(value = "ClientId")
    val clientId: String,
    /** Date and time when the event was received by the dispatcher */
    @SerialName(value = "ReceivedAt")
    @Contextual
    val receivedAt: OffsetDateTime,
    /** Version of the Schema Registry */
    @SerialName(value = "SchemaRegistryVersion")
    val schemaRegistryVersion: String,
    /** Version of the used dispatcher deployment. */
    @SerialName(value = "DispatcherVersion")
    val dispatcherVersion: String,
    /** Mode of consent. */
    @SerialName(value = "ConsentMode")
    val consentMode: ConsentMode,
    @SerialName(value = "Consents")
    val consents: List<ComponentsDispatcher010Consent>? = null,
    /** Is-test-payload flag. */
    @SerialName(value = "IsTestPayload")
    val isTestPayload: Boolean? = null,
    /** Simplified user agent information. */
    @SerialName(value = "UserAgent")
    val userAgent: String? = null,
    @SerialName(value = "Idp")
    val idp: String? = null,
    @SerialName(value = "Tenant")
    val tenant: String? = null,
    @SerialName(value = "Pdl")
    val pdl: String? = null,
    @SerialName(value = "DataSubject")
    val dataSubject: String? = null
) {

    /** Mode of consent. */
    @Serializable
    public enum class ConsentMode(val value: String) {
        /**
         * SerialName fixes the JSON text of each constant, so renaming a constant keeps the wire
         * value; the value property repeats the same string for code that needs it outside
         * serialization.
         */
        @SerialName(value = "User")
        User("User"),

        /**
         * Must match the incoming text exactly; an unknown mode fails decoding.
         */
        @SerialName(value = "ConsentAccount")
        ConsentAccount("ConsentAccount"),

        @SerialName(value = "Anonymous")
        Anonymous("Anonymous");
    }
}
