/*
 * Connection error mapped from a LackResourcesDisconnectFrame, with a fixed message.
 */
package com.galvemex.mobilecore.protocols.errors

class FrogConnectionLackResourcesError : FrogConnectionError() {
    override val message = "Connection failed because the HI doesn't have enough resources"
}
