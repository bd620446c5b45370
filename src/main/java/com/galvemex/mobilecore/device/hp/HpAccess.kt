/*
 * Sends HP requests to a device, singly or as a batch, returning results.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.protocols.hp.HpRequest

interface HpAccess {
    suspend fun send(request: HpRequest): Result<HpResponse>
    suspend fun send(requests: List<HpRequest>): Result<List<HpResponse>>
}
