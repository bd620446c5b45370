/*
 * Singleton notification error with no state, which also counts as a NonCriticalError through
 * NotificationError.
 */
package com.galvemex.mobilecore.protocols.errors

data object NotificationCommandIncorrectLengthError : NotificationError()
