package com.galvemex.mobileapps.audiologicalcore;

/**
 * Can describe the sides for binaural configurations.
 */
public enum Sides {
    /** No side */
    NOT_SET,

    /** Left side */
    LEFT,

    /** Right side */
    RIGHT,

    /** Left and right side */
    BOTH;
}
