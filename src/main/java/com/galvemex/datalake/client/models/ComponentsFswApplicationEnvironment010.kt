/*
 * Models an application environment record for kotlinx.serialization, mapping capitalized keys to
 * properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first eight keys is missing; the three version fields become null
 * when absent.
 */
@Serializable
data class ComponentsFswApplicationEnvironment010(
    @SerialName("Country")
    val country: String,
    @SerialName("Language")
    val language: String,
    @SerialName("Application")
    val application: String,
    @SerialName("ApplicationVersion")
    val applicationVersion: String,
    @SerialName("ApplicationRevision")
    val applicationRevision: String,
    @SerialName("AppBrand")
    val appBrand: String,
    @SerialName("Distributor")
    val distributor: String,
    @SerialName("RunningMode")
    val runningMode: RunningMode,
    @SerialName("NoahVersion")
    val noahVersion: String? = null,
    @SerialName("ProductCatalogVersion")
    val productCatalogVersion: String? = null,
    @SerialName("MediaAndSoundVersion")
    val mediaAndSoundVersion: String? = null,
) {
    /**
     * Decoding rejects any running-mode string other than the two names below.
     */
    @Serializable
    enum class RunningMode(val value: String) {
        /**
         * The serializer takes the wire name from SerialName, not from value.
         */
        @SerialName("Standalone")
        Standalone("Standalone"),
        @SerialName("Noah")
        Noah("Noah")
    }
}
