/*
 * QFormatConverter reads these bit counts, the storage type and the sign to derive resolution and
 * limits.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

internal interface QFormatDescriptor {
	val integerBitCount: Int
	val fractionalBitCount: Int
	val underlyingType: UnderlyingType
	val isSigned: Boolean
}
