/*
 * Two ground options, read back by MOImplantConfiguration.getImplantGround().
 */
package com.galvemex.monitoring;

public enum MOImplantGroundType
{
    CASE,
    RING
}
