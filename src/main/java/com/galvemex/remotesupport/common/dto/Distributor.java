/*
 * Fixed set of distributor constants, NONE among them, with no fields or methods attached.
 */
package com.galvemex.remotesupport.common.dto;

public enum Distributor {
    NONE,
    PHONAK,
    UNITRON,
    KIND,
    LAPPERRE,
    NHS,
    QUEBEC,
    SPECSAVER,
    VIA,
    LAPPERREBRAND,
    UNITRONGENERICPL,
    COSTCO,
    ARGOSYBRAND,
    ISTOK,
    BALANCE,
    VA,
    AUDIONOVA,
    ADVANCEDBIONICS,
    AMPLIFON
}
