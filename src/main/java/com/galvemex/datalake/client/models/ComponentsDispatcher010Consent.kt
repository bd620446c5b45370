/*
 * Maps a record with capitalized serial names Name, Version, Key and Id onto Kotlin properties for
 * kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsDispatcher010Consent (
    @SerialName("Name")
    val name: String,

    @SerialName("Version")
    val version: Int,

    @SerialName("Key")
    val key: Int,

    @Contextual
    @SerialName("Id")
    val id: UUID
)
