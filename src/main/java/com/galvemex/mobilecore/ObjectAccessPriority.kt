package com.galvemex.mobilecore

/**
 * Set of priority level for object reading or write access.
 */
public enum class ObjectAccessPriority {

    /**
     * Lower access priority.
     */
    Background,

    /**
     * Higher access priority.
     */
    HighPriority,
}
