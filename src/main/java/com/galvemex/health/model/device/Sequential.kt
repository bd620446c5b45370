/*
 * Common contract for models that carry an Int sequence number.
 */
package com.galvemex.health.model.device

interface Sequential {
    val seqNo: Int
}
