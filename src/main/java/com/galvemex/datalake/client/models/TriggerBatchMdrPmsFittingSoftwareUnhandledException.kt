/*
 * Serializable payload carrying a list of exception-log records under one versioned schema key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, the field is keyed by the slash-separated schema path; a missing key decodes to null.
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareUnhandledException(
    /**
     * Contains schemas Fsw:FswExceptionLog:0.4.0
     */
    @SerialName("Fsw/FswExceptionLog/0.4.0")
            val fswFswExceptionLog040: List<SchemasFswFswExceptionLog040>? = null
)
