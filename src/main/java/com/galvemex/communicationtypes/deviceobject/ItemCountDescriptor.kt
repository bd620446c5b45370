package com.galvemex.communicationtypes.deviceobject

/**
 * Describes the item count of an array
 */
sealed class ItemCountDescriptor {
    /**
     * Only Fixed and Reference carry a count; every other descriptor gives null.
     */
    val itemCount : Int?
        get() {
            return when(this) {
                NotApplicable, Unknown, Dynamic -> null
                is Fixed -> count
                is Reference -> count
            }
        }
}
