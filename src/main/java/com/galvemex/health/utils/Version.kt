/*
 * Holds a dotted numeric version and orders versions component by component as integers;
 * construction rejects anything but digit groups joined by single dots.
 */
package com.galvemex.health.utils

internal data class Version(val number: String) : Comparable<Version> {
    init {
        require("""[0-9]+(\.[0-9]+)*""".toRegex().matches(number)) { "Invalid version format" }
    }

    /**
     * Shorter versions are padded with zeros, so 1.2 equals 1.2.0, and 1.10 is above 1.9 since 10
     * > 9.
     */
    override fun compareTo(other: Version): Int {
        val (left, right) =
            split().let { s1 -> other.split().let { s1 to it } }

        // Missing components count as 0
        (0 until maxOf(left.size, right.size)).forEach { i ->
            val leftValue = left.getOrNull(i)?.toInt() ?: 0
            val rightValue = right.getOrNull(i)?.toInt() ?: 0

            when {
                leftValue > rightValue -> return 1
                leftValue < rightValue -> return -1
            }
        }

        return 0
    }

    private fun split() = number.split(".").toTypedArray()
}
