/*
 * Batch failure carrying one Result per request, with successes kept alongside failures.
 */
package com.galvemex.mobilecore.device.hp

internal class MultipleSendHpAccessError(val results: List<Result<HpResponse>>) : HpAccessError()
