/*
 * Carries an active vent state and its default as optional strings, read from and written to JSON.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON without these keys still decodes.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010ActiveVent(
    @SerialName("ActiveVentState")
    val activeVentState: String? = null,
    @SerialName("ActiveVentStateDefault")
    val activeVentStateDefault: String? = null
)
