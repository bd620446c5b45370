/*
 * Holds one record of the PiiTest 0.1.0 schema and maps its capitalized JSON keys to Kotlin
 * properties. Id is marked @Contextual, so the Json instance must have a UUID serializer
 * registered. With default Json settings, the first five properties have no default and must be
 * present, and RequiredNullableBoolean must appear even when null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model for schema PiiTest 0.1.0
 */
@Serializable
data class SchemasPiiTest010 (
    @SerialName("Id")
    @Contextual
    val id: UUID,
    @SerialName("RedactedField")
    val redactedField: String,
    @SerialName("UserData")
    val userData: SchemasPiiTest010UserData,
    @SerialName("RequiredNullableBoolean")
    val requiredNullableBoolean: Boolean?,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("YearOfBirth")
    val yearOfBirth: Int? = null,
    @SerialName("Users")
    val users: List<SchemasPiiTest010UserData>? = null,
    @SerialName("SerialNumbers")
    val serialNumbers: List<String>? = null,
    @SerialName("OptionalNullableString")
    val optionalNullableString: String? = null,
) {

    /**
     * The enum limits SchemaId to one accepted string, and any other value is rejected when
     * decoding.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String){

        /**
         * The JSON text comes from this annotation, not from the value property, which repeats the
         * same string.
         */
        @SerialName(value = "PiiTest/0.1.0")
        PiiTestSlash0Period1Period0("PiiTest/0.1.0");
    }

}
