/*
 * Holds two optional record lists, each mapped to a versioned JSON key through
 * kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input decodes to null.
 */
@Serializable
data class TriggerBatchSelfTestConsentMobileNepheleSelfTest(

    @SerialName("PiiTest/0.1.0") val piiTest010: List<SchemasPiiTest010>? = null,
    @SerialName("Dispatcher/SelfTest/0.1.1") val dispatcherSelfTest011: List<SchemasDispatcherSelfTest011>? = null
)
