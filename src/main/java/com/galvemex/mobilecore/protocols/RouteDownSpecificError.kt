/*
 * Exposes ProtocolTypeUnknownError::toSpecificDown as a function that maps an unknown-type error
 * and a Layer to a ProtocolError.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.ProtocolError
import com.galvemex.mobilecore.protocols.errors.ProtocolTypeUnknownError

private val ProtocolRouter.routeDownSpecificError: (ProtocolTypeUnknownError, Layer) -> ProtocolError
    get() = ProtocolTypeUnknownError::toSpecificDown
