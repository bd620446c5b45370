/*
 * Enumerates three gender constants: MALE, FEMALE and UNDEFINED.
 */
package com.galvemex.mobilesdk.services.health

enum class Gender {
    MALE, FEMALE, UNDEFINED
}
