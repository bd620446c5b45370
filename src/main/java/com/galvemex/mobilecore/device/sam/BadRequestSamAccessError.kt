package com.galvemex.mobilecore.device.sam

/**
 * This is thrown if a SAM access request is rejected as a bad request.
 */
class BadRequestSamAccessError(throwable: Throwable) : SamAccessError(throwable)
