/*
 * Signed Q0.15 layout in an Int16, giving steps of 2^-15 over the range -1 to 1 - 2^-15.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal class Q0_15FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 0
	override val fractionalBitCount = 15
	override val underlyingType = UnderlyingType.Int16
	override val isSigned = underlyingType.isSigned
}
