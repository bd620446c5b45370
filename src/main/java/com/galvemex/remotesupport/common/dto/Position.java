/*
 * Two positions, LEFT and RIGHT, as plain constants with no data.
 */
package com.galvemex.remotesupport.common.dto;

public enum Position {
    LEFT, RIGHT
}
