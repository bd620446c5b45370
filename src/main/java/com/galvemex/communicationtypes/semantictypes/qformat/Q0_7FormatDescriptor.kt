/*
 * Signed Q0.7 layout in an Int8, giving steps of 1/128 over the range -1 to 127/128.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal class Q0_7FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 0
	override val fractionalBitCount = 7
	override val underlyingType = UnderlyingType.Int8
	override val isSigned = underlyingType.isSigned
}
