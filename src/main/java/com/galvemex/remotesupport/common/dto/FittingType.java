/*
 * Four fitting types, with UNKNOWN first so its ordinal is zero.
 */
package com.galvemex.remotesupport.common.dto;

public enum FittingType {
    UNKNOWN, DEFAULT, CUSTOMER, LOCKED
}
