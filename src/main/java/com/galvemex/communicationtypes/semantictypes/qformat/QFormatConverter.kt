package com.galvemex.communicationtypes.semantictypes.qformat

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Maps between real values and raw fixed point integers. With Q5_10: resolution 2^-10, maxLimit
 * 31.9990234375, minLimit -32.
 */
internal data class QFormatConverter(
	val descriptor: QFormatDescriptor) {
	/**
	 * Resolution of the fixed point.
	 */
	val resolution: Double
		get() = 2.0.pow(-descriptor.fractionalBitCount)

	/**
	 * Maximum attainable fixed point value according to the number of fraction bits of the fixed point class and the underlying type.
	 */
	val maxLimit: Double
		get() = 2.0.pow(descriptor.integerBitCount) - resolution

	/**
	 * Maximum actual fixed point value after clamping.
	 */
	val maxLimitSaturated: Double
		get() = (maxLimit + resolution).roundAwayFromZero()

	/**
	 * Minimum attainable fixed point value according to the number of fraction bits of the fixed point class and the underlying type.
	 */
	val minLimit: Double
		get() = if (descriptor.isSigned) -1 * 2.0.pow(descriptor.integerBitCount) else 0.0


	/**
	 * Converts a fixed point value to its equivalent double.
	 */
	fun qToDouble(qFormatValue: Number): Double {
		return qFormatValue.toDouble() * resolution
	}

	/**
	 * Converts a double value to its equivalent fixed point.
	 */
	fun doubleToQ(fixedPointValue: Double): Number {
		// The value is clamped before scaling so the scaled result fits the target width. toByte
		// and toShort would otherwise wrap. For Q5_10, 31.999... scales to 32767 and -32 scales to
		// -32768. A NaN input stays NaN here and ends up as 0 after toInt.
		val clippedValue = max(minLimit, min(maxLimit, fixedPointValue))
		// Rounds away from zero. In Q5_10, 0.0004 scales to about 0.41 and becomes 1, and -0.0004
		// becomes -1.
		val result = (clippedValue * 2.0.pow(descriptor.fractionalBitCount)).roundAwayFromZero()
		return when (descriptor.underlyingType) {
			UnderlyingType.Int8 -> result.toInt().toByte()
			UnderlyingType.Int16 -> result.toInt().toShort()
			// An unsigned 32-bit value cannot fit in Int, so it is returned as Long.
			UnderlyingType.UInt32 -> result.toLong()
			UnderlyingType.Int64 -> result.toLong()
		}
	}
}

/**
 * 2.1 becomes 3 and -2.1 becomes -3. Zero and NaN go through floor unchanged.
 */
fun Double.roundAwayFromZero() = if (this > 0) ceil(this) else floor(this)
