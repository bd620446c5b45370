/*
 * Enumerates two type values, A2DP and DM30. Their declaration order fixes their ordinals.
 */
package com.galvemex.mobileapps.patientinsights;

public enum MediaSenseOsTypeDto {

    A2DP,

    DM30;
}
