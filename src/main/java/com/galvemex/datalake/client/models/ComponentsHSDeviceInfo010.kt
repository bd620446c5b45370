/*
 * Holds one device record, covering operating system, hardware, browser and capability flags,
 * which kotlinx.serialization maps to and from PascalCase JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "Identified" has no default, so decoding fails if it is absent; every other key may be
 * missing and becomes null.
 */
@Serializable
data class ComponentsHSDeviceInfo010(

    @SerialName("Identified")
    val identified: Boolean,

    @SerialName("OsName")
    val osName: String? = null,

    @SerialName("OsVersion")
    val osVersion: String? = null,

    @SerialName("Type")
    val type: String? = null,

    @SerialName("Model")
    val model: String? = null,

    @SerialName("Manufacturer")
    val manufacturer: String? = null,

    @SerialName("MarketingName")
    val marketingName: String? = null,

    @SerialName("BrowserName")
    val browserName: String? = null,

    @SerialName("BrowserVersion")
    val browserVersion: String? = null,

    @SerialName("IsMobilePhone")
    val isMobilePhone: Boolean? = null,

    @SerialName("IsTablet")
    val isTablet: Boolean? = null,

    @SerialName("UriSchemeTel")
    val uriSchemeTel: Boolean? = null

)
