package com.galvemex.firmwareupdate.errors

/**
 * A requirement could not be checked, e.g. a device answered with data of an unknown form.
 */
class ValidationError(message: String, internalError: Throwable? = null) : Error(message, internalError)
