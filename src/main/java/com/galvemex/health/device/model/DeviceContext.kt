/*
 * Holds the UUID that HCHealthDevice reports as contextId.
 */
package com.galvemex.health.device.model

import java.util.UUID

data class DeviceContext(
    val identifier: UUID,
)
