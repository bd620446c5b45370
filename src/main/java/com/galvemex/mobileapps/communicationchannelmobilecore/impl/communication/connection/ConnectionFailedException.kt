/*
 * Carries a mobile core connection failure reason as a throwable data object.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobilecore.ConnectionFailureReason

data class ConnectionFailedException(val reason: ConnectionFailureReason) : Throwable()
