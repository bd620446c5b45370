package com.galvemex.mobileapps.application;

public enum ClassifierClassDl {
    /** no corresponding Situation or predicted unclassified sound (no reliable classifier class could be generated) */
    NONE,
    /**
     * Same constants in the same order as ClassifierClass; change both together.
     */
    SPEECH_IN_QUIET,
    QUIET,
    SPEECH_IN_NOISE,
    NOISE,
    REVERBERANT_SPEECH,
    IN_CAR,
    MUSIC,
    AUTO_STEREO_ZOOM,
    CONVERSATION_ONE_ON_ONE,
    CONVERSATION_SMALL_GROUP,
    CONVERSATION_LARGE_GROUP,
    CONVERSATION_NOISE,
    /** no speech classified in noise */
    NOISE_NO_SPEECH;
}
