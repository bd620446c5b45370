/*
 * Wraps the decimal list carried under the JSON key FR20.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each BigDecimal needs a contextual serializer registered in the format's serializers module.
 */
@Serializable
public data class ComponentsFswFR20010(
    public val FR20: List<@Contextual BigDecimal>,
)
