package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Holds one display name per predefined custom program; the internal constructor means only this
 * module can build an instance.
 */
data class PredefinedCustomProgramLocalisation  /** @suppress */
internal constructor(
    /**
     * TV predefined custom program name.
     */
    public val tvName: String,

    /**
     * Music predefined custom program name.
     */
    public val musicName: String,

    /**
     * Restaurant predefined custom program name.
     */
    public val restaurantName: String,

    /**
     * DnnNoiseReduction predefined custom program name.
     */
    public val dnnNoiseReductionName: String)
