/*
 * Connection timeout that needs a non-null cause and is also a TimeoutError.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.utils.TimeoutError

class FrogConnectionTimeoutError(cause: Throwable) : FrogConnectionError(cause), TimeoutError
