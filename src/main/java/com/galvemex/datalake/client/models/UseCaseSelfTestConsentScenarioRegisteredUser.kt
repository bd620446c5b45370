/*
 * Maps the JSON keys "PiiTest/0.1.0" and "Dispatcher/SelfTest/0.1.1" to two optional lists, read
 * and written through kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent on decode, and its list then stays null.
 */
@Serializable

data class UseCaseSelfTestConsentScenarioRegisteredUser (

    @SerialName(value = "PiiTest/0.1.0")
    val piiTest010: kotlin.collections.List<SchemasPiiTest010>? = null,

    @SerialName(value = "Dispatcher/SelfTest/0.1.1")
    val dispatcherSelfTest011: kotlin.collections.List<SchemasDispatcherSelfTest011>? = null

)
