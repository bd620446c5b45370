package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Encapsulating value as Error type by @property value
 * @param value is a value of error type
 */
data class GattActionError(val value: Int) : GattError() {

    /**
     * Stores only the Int, so an error built from an enum equals one built from its raw code.
     */
    constructor(code: GattActionErrorCode) : this(code.value)

    /**
     * Null for codes with no matching entry; toString then reports "Unknown error code".
     */
    fun toEnum(): GattActionErrorCode? = GattActionErrorCode.entries.firstOrNull { it.value == value }

    override val message: String
        get() = toString()

    override fun toString(): String {
        return "${this::class.java.name}($value) ${(toEnum()?.toString() ?: "Unknown error code")}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GattActionError) return false

        if (value != other.value) return false

        return true
    }

    /**
     * Equality uses only value, so the raw code itself is a consistent hash.
     */
    override fun hashCode(): Int {
        return value
    }
}
