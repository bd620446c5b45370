package com.galvemex.mobilecore;

/**
 * Two levels: BACKGROUND at ordinal 0 and HIGH_PRIORITY at ordinal 1.
 */
enum MCPriority {
    /**
     * Low priority, e.g. background communication.
     */
    BACKGROUND,
    HIGH_PRIORITY;
}
