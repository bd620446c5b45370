/*
 * Signed Q0.47 layout held in an Int64, giving steps of 2^-47 over the range -1 to just under 1.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal class Q0_47FormatDescriptor : QFormatDescriptor {
	override val integerBitCount = 0
	override val fractionalBitCount = 47
	override val underlyingType = UnderlyingType.Int64
	override val isSigned = underlyingType.isSigned
}
