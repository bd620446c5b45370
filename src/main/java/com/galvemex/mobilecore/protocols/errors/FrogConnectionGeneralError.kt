/*
 * Connection error mapped from a GeneralErrorDisconnectFrame, with a fixed message.
 */
package com.galvemex.mobilecore.protocols.errors

internal class FrogConnectionGeneralError : FrogConnectionError() {
    override val message = "Connection failed due to an unknown error"
}
