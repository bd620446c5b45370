package com.galvemex.health.device.samaccess

/**
 * Represents the pointer for a sam read request.
 * @property offset Start offset.
 * @property count Number of elements.
 */
data class SamReadRequestPointer(val offset: Int, val count: Int)
