/*
 * Two automat kinds; an Automat holds one of them as its automatType.
 */
package com.galvemex.mobileapps.application;

/**
 * Kind of automat a hearing device runs; mirrors AutomatTypeDto.
 */
public enum AutomatType {
    MAIN_AUTOMAT,
    MEDIA_SENSE_OS,
    ;
}
