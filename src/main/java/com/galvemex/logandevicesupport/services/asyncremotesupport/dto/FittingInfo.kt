package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

/**
 * Fitting settings grouped into per-feature configuration tables; any table may be absent.
 */
data class FittingInfo(
    val clarityConfigurationTable: List<ClarityConfiguration>?,
    val comfortConfigurationTable: List<ComfortConfiguration>?,
    val directionalityConfigurationTable: List<DirectionalityConfiguration>?,
    val feedbackCancellerConfigurationTable: List<FeedbackCancellerConfiguration>?,
    val shockControlConfigurationTable: List<ShockControlConfiguration>?,
    val windNoiseCancellerConfigurationTable: List<WindNoiseCancellerConfiguration>?,
    val xDomSituationDeltaTable: List<XDomSituationDelta>?,
    val xDomEqualizerStepTable: List<XDomEqualizerStep>?
)
