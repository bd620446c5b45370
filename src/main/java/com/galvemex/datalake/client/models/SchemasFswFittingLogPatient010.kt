/*
 * Models one patient entry of a fitting log for kotlinx.serialization, mapping each property to a
 * capitalised JSON key; the UUID and age fields are contextual, so their serializers must be
 * registered on the format.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dispatcher has a default, so it is the only key that may be absent when decoding.
 */
@Serializable
data class SchemasFswFittingLogPatient010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("PatientGuid")
    @Contextual
    val patientGuid: UUID,
    @SerialName("Age")
    @Contextual
    val age: ComponentsTypesMdrAge010,
    @SerialName("AgeIsDefault")
    val ageIsDefault: Boolean,
    @SerialName("HiExperience")
    val hiExperience: String,
    @SerialName("HiExperienceDefault")
    val hiExperienceDefault: String,
    @SerialName("Gender")
    val gender: String,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * As the sole constant, this is the only schema string that SchemaId can decode.
         */
        @SerialName("Fsw/FittingLog/Patient/0.1.0")
        FswSlashFittingLogSlashPatientSlash0Period1Period0("Fsw/FittingLog/Patient/0.1.0")
    }
}
