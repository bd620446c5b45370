package com.galvemex.mobilesdk.common

/**
 * Generic data structure that contains a value per side
 */
public data class SideRelatedPair<T>(
    val left: T,
    val right: T,
)
