/*
 * Two hearing system types, UNKNOWN and BIMODAL, with no extra data.
 */
package com.galvemex.remotesupport.common.dto;

public enum HearingSystemType {
    UNKNOWN, BIMODAL
}
