package com.galvemex.mobilecore.exception

/**
 * Exception for situations when a class depending on [MobileCoreController] is not
 * configured with a *MobileCoreController*.
 *
 * @param message the exception message
 *
 * @see RuntimeException
 */
class MobileCoreControllerNotConfiguredException(
    message: String = "Please configure MobileCoreController to be able to use this function"
) :
    RuntimeException(message)
