/*
 * Pairs optional tail and head sequence numbers; both default to null.
 */
package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers

data class SeqNumbersContainer(
    val tail: SeqNumbers? = null,
    val head: SeqNumbers? = null,
)
