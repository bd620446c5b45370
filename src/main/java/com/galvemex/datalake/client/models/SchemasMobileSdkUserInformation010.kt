/*
 * Carries the user's profile with a fixed schema id and is encoded and decoded by kotlinx
 * serialization. ContextId, Weight and Height are @Contextual, so the Json instance needs
 * serializers for UUID and BigDecimal registered in its SerializersModule, or serialization fails.
 * Dispatcher is the only optional field.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's health profile as entered in the app, sent with the health data of a hearing device.
 *
 * @param contextId Identifies the hearing device context the profile is sent with.
 * @param ageGroup Age of the user in years.
 * @param weight Weight of the user.
 * @param height Height of the user.
 * @param sex Sex of the user.
 */
@Serializable
data class SchemasMobileSdkUserInformation010(
    @SerialName("ContextId")
    @Contextual
    val contextId: UUID,
    @SerialName("AgeGroup")
    val ageGroup: Int,
    @SerialName("Weight")
    @Contextual
    val weight: BigDecimal,
    @SerialName("Height")
    @Contextual
    val height: BigDecimal,
    @SerialName("Sex")
    val sex: Gender,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * Any Sex text other than these three fails decoding.
     */
    @Serializable
    enum class Gender(val value: String) {
        @SerialName("Male")
        Male("Male"),

        @SerialName("Female")
        Female("Female"),

        @SerialName("Undefined")
        Undefined("Undefined");
    }

    /**
     * Has a single constant, so any SchemaId text other than the one listed fails decoding.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("MobileSdk/UserInformation/0.1.0")
        MobileSdkSlashUserInformationSlash0Period1Period0("MobileSdk/UserInformation/0.1.0");
    }
}
