/*
 * Converts a protocol command response into an HpResponse, keeping its payload bytes.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

internal fun HpCommandResponse.toHpResponse(): HpResponse = HpResponse(hpCommandType, ack, payload.data)
