/*
 * Holds one self-test result as a Payload subtype that Gson serializes under the SerializedName
 * keys.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.selftest

import com.google.gson.annotations.SerializedName
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIIdentification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload

/**
 * Gson reads these private fields by reflection, so each Byte is written as a JSON number from
 * -128 to 127.
 */
internal data class SelfTest(@SerializedName("HiIdentification") private val hiIdentification: HIIdentification,
                             @SerializedName("BeamformerDeltaRollOff") private val beamformerDeltaRollOff: Byte,
                             @SerializedName("FeedbackGain") private val feedbackGain: Byte,
                             @SerializedName("MicrophoneMismatch") private val microphoneMismatch: Byte) : Payload()
