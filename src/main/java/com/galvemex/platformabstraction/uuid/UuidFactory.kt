package com.galvemex.platformabstraction.uuid

import java.util.UUID

/**
 * UUID factory simplify to create UUID.
 */
class UuidFactory {

    /**
     * Generate UUID
     *
     * @return a UUID string
     */
    fun generateUuid(): String {
        // A random (version 4) UUID in its 36-character hyphenated text form.
        return UUID.randomUUID().toString()
    }
}
