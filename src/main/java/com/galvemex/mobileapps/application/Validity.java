/*
 * Two-state flag: INVALID has ordinal 0 and VALID has ordinal 1.
 */
package com.galvemex.mobileapps.application;

public enum Validity {
    INVALID,
    VALID,
}
