package com.galvemex.health.time

/**
 * Util data class to encapsulate filter results into filtered items and remaining items in a collection
 * @param filtered the filtered items collection
 * @param remaining the remaining items collection
 */
data class FilterResult<T>(val filtered: T, val remaining: T)
