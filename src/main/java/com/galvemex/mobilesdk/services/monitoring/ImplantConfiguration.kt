/*
 * Holds an implant's ground type and whether intelliLinkEnabled is set.
 */
package com.galvemex.mobilesdk.services.monitoring

public data class ImplantConfiguration(
    val implantGround: ImplantGroundType,
    val intelliLinkEnabled: Boolean,
)
