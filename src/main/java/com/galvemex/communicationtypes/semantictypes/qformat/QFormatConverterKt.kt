@file:JvmName("QFormatConverterKt")

package com.galvemex.communicationtypes.semantictypes.qformat

import kotlin.math.ceil
import kotlin.math.floor

/**
 * 2.1 becomes 3 and -2.1 becomes -3. Zero and NaN go through floor unchanged.
 */
fun Double.roundAwayFromZero() = if (this > 0) ceil(this) else floor(this)
