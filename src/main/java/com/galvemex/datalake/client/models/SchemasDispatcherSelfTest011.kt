/*
 * Maps one JSON payload with PascalCase keys onto Kotlin properties through kotlinx.serialization,
 * using @SerialName for every key. UUID, OffsetDateTime and BigDecimal are marked @Contextual, so
 * the Json instance in use must register serializers for those types, or encoding and decoding
 * fail. Only Dispatcher has a default (null); every other key is required, and decoding without it
 * throws MissingFieldException.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher/SelfTest/0.1.1
 */

@Serializable
data class SchemasDispatcherSelfTest011 (

    @Contextual
    @SerialName(value = "Id")
    val id: UUID,

    @Contextual
    @SerialName(value = "Timestamp")
    val timestamp: OffsetDateTime,

    @SerialName(value = "Duration")
    val duration: String,

    @SerialName(value = "Boolean")
    val `boolean`: Boolean,

    @SerialName(value = "NumberInteger")
    val numberInteger: Int,

    @SerialName(value = "NumberLong")
    val numberLong: Long,

    @SerialName(value = "NumberFloat")
    val numberFloat: Float,

    @SerialName(value = "NumberDouble")
    val numberDouble: Double,

    @Contextual
    @SerialName(value = "NumberDecimal")
    val numberDecimal: BigDecimal,

    @SerialName(value = "Data")
    val `data`: SchemasDispatcherSelfTest011DataClass,

    @SerialName(value = "ArrayOfData")
    val arrayOfData: List<SchemasDispatcherSelfTest011DataClass>,

    @SerialName(value = "Email")
    val email: String,

    @SerialName(value = "OpenDictionary")
    val openDictionary: Map<String, String>,

    @SerialName(value = "Enum")
    val `enum`: Enum,

    @SerialName(value = "NewTextProperty")
    val newTextProperty: String,

    @SerialName(value = "NewNumberProperty")
    val newNumberProperty: Int,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {

    /**
     * Values: ValueA,ValueB,ValueC
     */
    @Serializable
    enum class Enum(val value: String) {
        @SerialName(value = "ValueA") ValueA("ValueA"),
        @SerialName(value = "ValueB") ValueB("ValueB"),
        @SerialName(value = "ValueC") ValueC("ValueC");
    }

    /**
     * Values: DispatcherSlashSelfTestSlash0Period1Period1
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * With a single constant, decoding accepts only the exact string
         * "Dispatcher/SelfTest/0.1.1", so payloads tagged with any other SchemaId are rejected.
         */
        @SerialName(value = "Dispatcher/SelfTest/0.1.1") DispatcherSlashSelfTestSlash0Period1Period1("Dispatcher/SelfTest/0.1.1");
    }

}
