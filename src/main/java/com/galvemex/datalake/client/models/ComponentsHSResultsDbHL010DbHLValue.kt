/*
 * Holds one optional decimal value, read from and written to the JSON key "DbHL".
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSResultsDbHL010DbHLValue(
    @Contextual
    @SerialName("DbHL")
    val dbHL: BigDecimal? = null,
)
