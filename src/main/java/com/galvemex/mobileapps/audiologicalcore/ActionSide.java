package com.galvemex.mobileapps.audiologicalcore;

/**
 * Describes the side(s) that can be triggered by a (fitting) action.
 */
public enum ActionSide {
    /** Left device */
    LEFT,

    /** Right device */
    RIGHT,

    /** Left and right device */
    BOTH;
}
