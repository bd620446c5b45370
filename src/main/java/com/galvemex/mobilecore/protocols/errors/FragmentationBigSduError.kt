/*
 * Reports an SDU that is too big, giving both its size and the allowed maximum.
 */
package com.galvemex.mobilecore.protocols.errors

internal class FragmentationBigSduError(actual: Int, max: Int) : FragmentationError() {
    override val message = "SDU too big for Fragmentation. (${actual} instead of max ${max})"
}
