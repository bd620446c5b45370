/*
 * Payload carrying an identification and three integer self-test results; Gson writes each under
 * its annotated key, and data-class equality compares all four fields.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class SelfTest(
    @SerializedName("HiIdentification")
    private val hiIdentification: HIIdentification,
    @SerializedName("BeamformerDeltaRollOff")
    private val beamformerDeltaRollOff: Int,
    @SerializedName("FeedbackGain")
    private val feedbackGain: Int,
    @SerializedName("MicrophoneMismatch")
    private val microphoneMismatch: Int
) : Payload()
