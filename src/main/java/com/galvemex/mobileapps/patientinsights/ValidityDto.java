/*
 * Two-valued validity flag: INVALID has ordinal 0, VALID ordinal 1.
 */
package com.galvemex.mobileapps.patientinsights;

public enum ValidityDto {
    /** *
     * Invalid.
     *
     *     */
    INVALID,

    /** *
     * Valid.
     *
     *     */
    VALID;
}
