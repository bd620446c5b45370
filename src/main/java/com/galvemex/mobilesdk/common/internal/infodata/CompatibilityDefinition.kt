package com.galvemex.mobilesdk.common.internal.infodata

/**
 * Only binauralHiCompatibilityVersion takes part in the compatibility check.
 */
internal data class CompatibilityDefinition(
    val binauralHiCompatibilityVersion: Int,
    //currently not needed in SDK's context
    val hiConfigDowngradeCompatibilityVersion: Int?,
)
