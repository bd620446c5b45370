/*
 * ConnectionOperation variant whose only payload is a single HpRequest.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.protocols.hp.HpRequest

data class HpConnectionOperation(val hpRequest: HpRequest) : ConnectionOperation()
