/*
 * Produces random version-4 UUID strings through java.util.UUID for the platform abstraction.
 */
package com.galvemex.mobileapps.platformabstraction.uuid.impl

import java.util.UUID

class UuidFactory : com.galvemex.mobileapps.platformabstraction.UuidFactory() {
    override fun generateUuid(): String = UUID.randomUUID().toString()
}
