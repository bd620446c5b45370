package com.galvemex.mobileapps.patientinsights;

/**
 * Mode of the Roger device, either adult or school.
 */
public enum RogerTypeDto {
    /** *
     * Adult mode.
     *
     *     */
    ADULT,

    /** *
     * School mode.
     *
     *     */
    SCHOOL;
}
