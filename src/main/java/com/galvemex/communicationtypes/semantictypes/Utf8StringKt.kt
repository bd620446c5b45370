@file:JvmName("Utf8StringKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

internal val Array<UInt8>.string: String
    get() = this.shortArray.map(Short::toByte).toByteArray().decodeToString().trimEnd('\u0000')

private val Array<UInt8>.shortArray: ShortArray
    get() = this.map { it.get() }.toShortArray()
