package com.galvemex.mobileapps.application;

/** Enumeration of sound and memory types */
public enum ClassifierClass {
    /** no corresponding Situation or predicted unclassified sound (no reliable classifier class could be generated) */
    NONE,
    /**
     * Order of constants fixes their ordinal values; keep it in step with native code and
     * ClassifierClassDl.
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
