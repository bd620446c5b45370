@file:JvmName("PercentKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

/**
 * Throws on the first element whose raw value exceeds 100; no partial array is returned.
 */
public fun Array<UInt8>.toPercentArray(): Array<Percent> = map { Percent(it) }.toTypedArray()
