package com.galvemex.nativemonitoring.services.monitoring.selftestinfo

/**
 * [SelfTestInfo] contains info about the results of the last self test.
 * This includes information about the feedback gain and the microphone mismatch.
 */
public data class SelfTestInfo(
    /**
     * Feedback gain.
     */
    val feedbackGain: Byte,
    /**
     * Mismatch between the pair of microphones.
     */
    val microphoneMismatch: Byte,
    /**
     * Microphone beamformer delta roll off.
     */
    val beamformerDeltaRollOff: Byte,
)
