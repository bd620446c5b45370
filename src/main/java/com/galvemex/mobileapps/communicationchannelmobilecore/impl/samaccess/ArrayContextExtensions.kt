/*
 * Converts an array context between the core library type and this module's type in both
 * directions, passing null through and changing only the width of count.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.ArrayContext

internal fun ArrayContext(from: com.galvemex.mobilecore.ArrayContext?): ArrayContext? = from?.let {
    ArrayContext(it.offset, it.count.toShort())
}

internal fun ArrayContext(from: ArrayContext?): com.galvemex.mobilecore.ArrayContext? = from?.let {
    com.galvemex.mobilecore.ArrayContext(it.offset, it.count.toInt())
}
