/*
 * Wraps send failures that are not Crc32Error, and it is returned inside a failed Result.
 */
package com.galvemex.mobilecore.device.fragmentation

internal class SendFragmentationAccessError(throwable: Throwable) :
    FragmentationAccessError(throwable)
