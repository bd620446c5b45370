/*
 * Selects which device an operation targets: left, right, or both.
 */
package com.galvemex.mobilecore;

enum MCHdSide {
    LEFT,
    RIGHT,
    BOTH;
}
