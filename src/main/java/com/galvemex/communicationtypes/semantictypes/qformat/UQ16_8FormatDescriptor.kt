/*
 * Unsigned Q16.8 layout in a UInt32: steps of 1/256, and the range runs from 0 to 65535.99609375
 * because isSigned is false.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal class UQ16_8FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 16
	override val fractionalBitCount = 8
	override val underlyingType = UnderlyingType.UInt32
	override val isSigned = underlyingType.isSigned
}
