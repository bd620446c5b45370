/*
 * Describes how many objects are supported: dynamically, not applicable, unknown, a fixed count,
 * or a count paired with a named dimension.
 */
package com.galvemex.nativemonitoring.device.samaccess

sealed class SupportedObjectCount {
    object Dynamic : SupportedObjectCount()
    object NotApplicable : SupportedObjectCount()
    data class Fixed(val count: Int) : SupportedObjectCount()
    data class Reference(val count: Int, val dimension: String) : SupportedObjectCount()
    object Unknown : SupportedObjectCount()
}
