package com.galvemex.remotecontrol;

/**
 * Predefined preset purposes.
 */
public enum PredefinedPresetPurpose {
    /**
     * Optimized for accurate speech reproduction in quiet situations while watching television.
     */
    TV,
    /**
     * Optimized for listening to music with as little distortion as possible.
     */
    MUSIC,
    /**
     * Optimized for conversations in restaurants and crowded places.
     */
    RESTAURANT,
    /**
     * DNN (Deep Neural Network) derived noise reduction targeted to reduce noise while maintaining speech.
     */
    DNN_NOISE_REDUCTION
}
