/*
 * Immutable holder of three byte readings from a self test, exposed through getters and printed by
 * toString. It defines no equals or hashCode, so two instances holding the same readings are still
 * unequal objects.
 */
package com.galvemex.mobileapps.application;

/**
 * Contains information about the result of the self test.
 */
public final class SelfTestDl {
    /*package*/ final byte feedbackGain;

    /*package*/ final byte microphoneMismatch;

    /*package*/ final byte beamformerDeltaRollOff;

    public SelfTestDl(
            byte feedbackGain,
            byte microphoneMismatch,
            byte beamformerDeltaRollOff) {
        this.feedbackGain = feedbackGain;
        this.microphoneMismatch = microphoneMismatch;
        this.beamformerDeltaRollOff = beamformerDeltaRollOff;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelfTestDl");
        // Bytes are appended as signed decimals, so a raw value of 0xC8 (200) prints as -56.
        sb.append("{feedbackGain=").append(feedbackGain);
        sb.append(",microphoneMismatch=").append(microphoneMismatch);
        sb.append(",beamformerDeltaRollOff=").append(beamformerDeltaRollOff);
        sb.append("}");
        return sb.toString();
    }

    public byte getBeamformerDeltaRollOff() {
        return beamformerDeltaRollOff;
    }

    public byte getFeedbackGain() {
        return feedbackGain;
    }

    public byte getMicrophoneMismatch() {
        return microphoneMismatch;
    }
}
