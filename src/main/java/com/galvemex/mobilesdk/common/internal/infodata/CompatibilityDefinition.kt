/*
 * Holds parsed compatibility versions and checks whether two definitions are compatible.
 */
package com.galvemex.mobilesdk.common.internal.infodata

internal data class CompatibilityDefinition(
    val binauralHiCompatibilityVersion: Int,
    //currently not needed in SDK's context
    val hiConfigDowngradeCompatibilityVersion: Int?,
)

/**
 * Only binaural versions are compared; two nulls match, while one null against a non-null does
 * not.
 */
internal fun CompatibilityDefinition?.isCompatible(other: CompatibilityDefinition?): Boolean {
    return this?.binauralHiCompatibilityVersion == other?.binauralHiCompatibilityVersion
}
