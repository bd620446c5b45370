/*
 * Fragmentation error subtype for bad-request failures, carrying the causing throwable.
 */
package com.galvemex.mobilecore.device.fragmentation

class BadRequestFragmentationAccessError(throwable: Throwable) : FragmentationAccessError(throwable)
