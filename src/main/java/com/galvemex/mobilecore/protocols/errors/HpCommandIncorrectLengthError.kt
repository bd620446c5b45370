/*
 * Single shared HP error for a command of incorrect length.
 */
package com.galvemex.mobilecore.protocols.errors

internal data object HpCommandIncorrectLengthError : HpError()
