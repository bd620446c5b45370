/*
 * Carries a mobile core communication failure reason as a throwable data object.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobilecore.CommunicationFailureReason

data class CommunicationFailedException(val reason: CommunicationFailureReason) : Throwable()
