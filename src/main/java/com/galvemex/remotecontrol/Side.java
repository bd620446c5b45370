/*
 * Distinguishes the left side from the right side.
 */
package com.galvemex.remotecontrol;

public enum Side {
    LEFT, RIGHT
}
