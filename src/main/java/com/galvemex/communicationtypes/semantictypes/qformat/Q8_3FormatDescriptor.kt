/*
 * Signed Q8.3 layout in an Int16, giving steps of 0.125 over the range -256 to 255.875.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal class Q8_3FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 8
	override val fractionalBitCount = 3
	override val underlyingType = UnderlyingType.Int16
	override val isSigned = underlyingType.isSigned
}
