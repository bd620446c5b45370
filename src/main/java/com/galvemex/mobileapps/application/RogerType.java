package com.galvemex.mobileapps.application;

/**
 * The kind of Roger product a program is used with.
 */
public enum RogerType {
    /**
     * Has no undefined value, so an absent type is carried as null in ProgramInstanceKey.
     */
    ADULT,
    SCHOOL
}
