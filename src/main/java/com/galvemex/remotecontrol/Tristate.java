/*
 * Tells whether none, some or all members of a group hold a condition.
 */
package com.galvemex.remotecontrol;

public enum Tristate {
    NONE, SOME, ALL
}
