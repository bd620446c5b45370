@file:JvmName("XDomainValueKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16

/**
 * Converts each element independently; any out-of-range element throws and no array is returned.
 */
public fun Array<SInt16>.toXDomainValueArray(): Array<XDomainValue> =
        this.map(::XDomainValue).toTypedArray()
