/*
 * Splits on ';' and accepts exactly two parts. For example, "A;1" gives ProductId("A", "1"), while
 * "A" or "A;1;2" gives null.
 */
package com.galvemex.firmwareupdate.helpers

internal object ProductIdParser {
    private const val SIZE_LIMIT = 2
    private const val STRING_SEPARATOR = ";"

    fun parseProductId(productId: String): ProductId? = productId.split(STRING_SEPARATOR)
        .takeIf { it.size == SIZE_LIMIT }
        ?.let { result -> ProductId(result.first(), result.last()) }
}
