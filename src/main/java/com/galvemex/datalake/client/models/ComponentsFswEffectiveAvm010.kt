/*
 * Holds one record of decimal readings that kotlinx.serialization maps to and from an object keyed
 * by capitalized names such as "Source" and "Default". Only the text field and one decimal field
 * are required. The other decimals default to null, so a key absent on input decodes as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsFswEffectiveAvm010(
    @SerialName("Source")
    public val source: kotlin.String,
    /**
    * Number attribute
    */
    @SerialName("Default")
    @Contextual
    public val default: java.math.BigDecimal,
    /**
    * Number attribute
    */
    @SerialName("Value")
    @Contextual
    public val `value`: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("Open")
    @Contextual
    public val open: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("Closed")
    @Contextual
    public val closed: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("DefaultOpen")
    @Contextual
    public val defaultOpen: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("DefaultClosed")
    @Contextual
    public val defaultClosed: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("Remifit")
    @Contextual
    public val remifit: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("FeedbackTest")
    @Contextual
    public val feedbackTest: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("FeedbackTestOpen")
    @Contextual
    public val feedbackTestOpen: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("FeedbackTestClosed")
    @Contextual
    public val feedbackTestClosed: java.math.BigDecimal? = null,
    /**
    * Number attribute
    */
    @SerialName("EnteredVentedEcld")
    @Contextual
    public val enteredVentedEcld: java.math.BigDecimal? = null
)
