/*
 * Sets the router's state to null so it no longer holds it.
 */
package com.galvemex.mobilecore.protocols

private suspend fun ProtocolRouter.clearStateOnDispose(state: ProtocolRouter.State) {
    this.state = null
}
