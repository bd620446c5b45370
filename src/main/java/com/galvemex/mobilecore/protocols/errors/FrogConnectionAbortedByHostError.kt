/*
 * Connection error mapped from a HostDisconnectFrame, with a fixed message.
 */
package com.galvemex.mobilecore.protocols.errors

class FrogConnectionAbortedByHostError : FrogConnectionError() {
    override val message = "Connection failed because host disconnected"
}
