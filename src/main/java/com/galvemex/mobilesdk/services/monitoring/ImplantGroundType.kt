/*
 * Lists the two implant ground types reported here: CASE and RING.
 */
package com.galvemex.mobilesdk.services.monitoring

public enum class ImplantGroundType {
    CASE,
    RING,
}
