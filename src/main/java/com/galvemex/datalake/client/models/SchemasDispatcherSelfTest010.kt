/*
 * Holds one record that kotlinx.serialization maps to and from JSON objects with PascalCase keys
 * taken from each @SerialName. UUID, OffsetDateTime and BigDecimal fields are @Contextual, so the
 * Json instance's serializers module must register serializers for them, or encoding and decoding
 * fail. Nested data uses SchemasDispatcherSelfTest010DataClass.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except dispatcher has no default, so decoding fails if its key is missing. A
 * missing Dispatcher key decodes as null. Duration and Email are plain strings, and this class
 * checks no format on them.
 */
@Serializable
data class SchemasDispatcherSelfTest010 (

    @SerialName(value = "Id")
    @Contextual
    val id: UUID,

    @SerialName(value = "Timestamp")
    @Contextual
    val timestamp: OffsetDateTime,

    @SerialName(value = "Duration")
    val duration: kotlin.String,

    @SerialName(value = "Boolean")
    val `boolean`: kotlin.Boolean,

    @SerialName(value = "NumberInteger")
    val numberInteger: kotlin.Int,

    @SerialName(value = "NumberLong")
    val numberLong: kotlin.Long,

    @SerialName(value = "NumberFloat")
    val numberFloat: kotlin.Float,

    @SerialName(value = "NumberDouble")
    val numberDouble: kotlin.Double,

    @SerialName(value = "NumberDecimal")
    @Contextual
    val numberDecimal: BigDecimal,

    @SerialName(value = "Data")
    val `data`: SchemasDispatcherSelfTest010DataClass,

    @SerialName(value = "ArrayOfData")
    val arrayOfData: kotlin.collections.List<SchemasDispatcherSelfTest010DataClass>,

    @SerialName(value = "Email")
    val email: kotlin.String,

    @SerialName(value = "OpenDictionary")
    val openDictionary: kotlin.collections.Map<kotlin.String, kotlin.String>,

    @SerialName(value = "Enum")
    val `enum`: SchemasDispatcherSelfTest010.Enum,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasDispatcherSelfTest010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {

    @Serializable
    enum class Enum(val value: kotlin.String) {
        @SerialName(value = "ValueA")
        ValueA("ValueA"),
        @SerialName(value = "ValueB")
        ValueB("ValueB"),
        @SerialName(value = "ValueC")
        ValueC("ValueC")
    }

    /**
    * Values: DispatcherSlashSelfTestSlash0Period1Period0
    */

    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This is the only constant, so any other SchemaId string fails decoding.
         */
        @SerialName(value = "Dispatcher/SelfTest/0.1.0")
        DispatcherSlashSelfTestSlash0Period1Period0("Dispatcher/SelfTest/0.1.0");
    }

}
