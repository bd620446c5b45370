package com.galvemex.communicationtypes.semantictypes.qformat

/**
 * QFormatDescriptor for representing a signed Q5.10 number, described by 5 bits for the int part and 10 bits for the
 * fraction part with one sign bit.
 * The underlying type (Int16) can hold 16 bits (i.e 6 for the integer part and 10 for the fraction part).
 */
internal class Q5_10FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 5
	override val fractionalBitCount = 10
	override val underlyingType = UnderlyingType.Int16
	/**
	 * Signedness follows the underlying type, so changing that type also changes minLimit.
	 */
	override val isSigned = underlyingType.isSigned
}
