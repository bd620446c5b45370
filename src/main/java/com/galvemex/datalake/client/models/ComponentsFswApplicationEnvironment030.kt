/*
 * Models an application environment record for JSON via kotlinx.serialization, mapping PascalCase
 * keys to properties, with nine required fields, four optional version fields defaulting to null,
 * and a two-value running mode.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws if any non-null property without a default is absent from the input.
 */
@Serializable
data class ComponentsFswApplicationEnvironment030 (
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

	@SerialName("ImprovementProgramId")
	val improvementProgramId: String,

	@SerialName("RunningMode")
	val runningMode: RunningMode,

	@SerialName("NoahVersion")
	val noahVersion: String? = null,

	@SerialName("ProductCatalogVersion")
	val productCatalogVersion: String? = null,

	@SerialName("MediaVersion")
	val mediaVersion: String? = null,

	@SerialName("SoundVersion")
	val soundVersion: String? = null
) {
	/**
	 * The SerialName on each constant, not the value property, decides the serialized text.
	 */
	@Serializable
	enum class RunningMode(val value: String) {
		@SerialName("Standalone")
		Standalone("Standalone"),

		/**
		 * An input string matching neither SerialName fails decoding.
		 */
		@SerialName("Noah")
		Noah("Noah");
	}
}
