package com.galvemex.mobileapps.audiologicalcore;

/**
 * Describes a single side (e.g. the side of a hearing aid).
 */
public enum Side {
    /** Left */
    LEFT,

    /** Right */
    RIGHT;
}
