/*
 * Carries a phone's operating system, its version and its model, serialized under PascalCase keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key is missing, since no field has a default.
 */
@Serializable
data class ComponentsMobileSdkPhoneContext010 (
	@SerialName("PhoneOperatingSystem")
	val phoneOperatingSystem: String,
	@SerialName("PhoneModel")
	val phoneModel: String,
	@SerialName("PhoneOperatingSystemVersion")
	val phoneOperatingSystemVersion: String
)
