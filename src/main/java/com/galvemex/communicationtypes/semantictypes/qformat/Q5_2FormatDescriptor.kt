package com.galvemex.communicationtypes.semantictypes.qformat

/**
 * QFormatDescriptor for representing a signed Q5.2 number, described by 5 bits for the int part and 2 bits for the
 * fraction part with one sign bit.
 * The underlying type (Int8) can hold 8 bits (i.e 6 for the integer part and 2 for the fraction part).
 */
internal class Q5_2FormatDescriptor : QFormatDescriptor {
	/**
	 * Worked range: -32 to 31.75 in steps of 0.25; raw values -128 to 127.
	 */
	override val integerBitCount = 5
	override val fractionalBitCount = 2
	override val underlyingType = UnderlyingType.Int8
	override val isSigned = underlyingType.isSigned
}
