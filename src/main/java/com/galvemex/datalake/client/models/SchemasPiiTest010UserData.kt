/*
 * Models a user record whose four fields lack defaults, so decoding needs every key present.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual DateOfBirth needs an OffsetDateTime serializer registered in the Json module.
 */
@Serializable
data class SchemasPiiTest010UserData(
    @SerialName("UserId") val userId: String,
    @SerialName("Email") val email: String,
    @SerialName("DateOfBirth") @Contextual val dateOfBirth: OffsetDateTime,
    @SerialName("HiInformation") val hiInformation: SchemasPiiTest010HiInformation
) {
}
