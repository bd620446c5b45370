package com.galvemex.communicationtypes.semantictypes.qformat

internal enum class UnderlyingType {
	Int8,
	Int16,
	UInt32,
	Int64;

	/**
	 * Whether the underlying value is signed.
	 */
	val isSigned: Boolean
		get() = when (this) {
			// Only UInt32 is unsigned; every other type counts as signed.
			UInt32 -> false
			else -> true
		}
}
