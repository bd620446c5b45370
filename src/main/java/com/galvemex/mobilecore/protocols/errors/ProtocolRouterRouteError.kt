package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.Layer
import com.galvemex.mobilecore.protocols.toSpecificDown
import com.galvemex.mobilecore.protocols.toSpecificUp

/**
 * The error the router reports when a packet routed up from [layer] names no known protocol: the
 * wrong-protocol-id error of the layer the packet came through.
 */
internal fun ProtocolRouterRouteUpError(error: ProtocolTypeUnknownError, layer: Layer): ProtocolError =
    error.toSpecificUp(layer)

/**
 * The error the router reports when a packet routed down from [layer] names no known protocol: the
 * wrong-protocol-id error of the layer below it.
 */
internal fun ProtocolRouterRouteDownError(error: ProtocolTypeUnknownError, layer: Layer): ProtocolError =
    error.toSpecificDown(layer)
