/*
 * Access error for writes that wraps the causing throwable.
 */
package com.galvemex.mobilecore.device.sam

class WriteSamAccessError(throwable: Throwable) : SamAccessError(throwable)
