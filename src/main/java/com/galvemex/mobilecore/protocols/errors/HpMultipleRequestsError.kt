/*
 * Error holding each request's Result from a multi-request HP exchange, plus an optional cause.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

class HpMultipleRequestsError(val results: List<Result<HpCommandResponse>>, cause: Throwable? = null) : HpError(cause)
