/*
 * One cached array element and whether it is currently valid.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.controller.StructureType

internal data class ArrayObjectCacheEntry(
    val value: StructureType,
    val validity: Validity
)
