@file:JvmName("ForeignKeyKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

/**
 * An empty array gives an empty result, and order and duplicates are kept.
 */
internal fun Array<UInt8>.toForeignKeyArray(): Array<ForeignKey> {
    return this.map { ForeignKey(it) }.toTypedArray()
}
