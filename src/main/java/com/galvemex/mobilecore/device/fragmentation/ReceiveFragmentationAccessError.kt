/*
 * Wraps any failure on the receive path, and it is thrown from the receiver flow rather than
 * returned.
 */
package com.galvemex.mobilecore.device.fragmentation

internal class ReceiveFragmentationAccessError(throwable: Throwable) :
    FragmentationAccessError(throwable)
