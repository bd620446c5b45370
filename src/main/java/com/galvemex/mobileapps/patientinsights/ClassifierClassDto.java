package com.galvemex.mobileapps.patientinsights;

/**
 * Types of classifier classes
 */
public enum ClassifierClassDto {
    /**
     * No classification known
     */
    NONE,
    /**
     * Speech in quiet situations.
     */
    SPEECH_IN_QUIET,
    /**
     * Quiet situation without speech.
     */
    QUIET,
    /**
     * Speech in noisy situations.
     */
    SPEECH_IN_NOISE,
    /**
     * Noise.
     */
    NOISE,
    /**
     * Speech in reverberant situations.
     */
    REVERBERENT_SPEECH,
    /**
     * In car.
     */
    IN_CAR,
    /**
     * Music.
     */
    MUSIC,
    /**
     * Auto stereo zoom.
     */
    AUTO_STEREO_ZOOM,
    /**
     * Conversations with a single talker.
     */
    CONVERSATION_ONE_ON_ONE,
    /**
     * Conversations with a small group of talkers.
     */
    CONVERSATION_SMALL_GROUP,
    /**
     * Conversations with a large group of talkers.
     */
    CONVERSATION_LARGE_GROUP,
    /**
     * Noisy conversations.
     */
    CONVERSATION_NOISE,
    /**
     * Noise without speech.
     */
    NOISE_NO_SPEECH;
}
