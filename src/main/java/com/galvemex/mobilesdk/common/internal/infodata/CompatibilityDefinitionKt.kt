@file:JvmName("CompatibilityDefinitionKt")

package com.galvemex.mobilesdk.common.internal.infodata

/**
 * Two nulls compare as compatible, as null equals null; one null against a value does not.
 */
internal fun CompatibilityDefinition?.isCompatible(other: CompatibilityDefinition?): Boolean {
    return this?.binauralHiCompatibilityVersion == other?.binauralHiCompatibilityVersion
}
