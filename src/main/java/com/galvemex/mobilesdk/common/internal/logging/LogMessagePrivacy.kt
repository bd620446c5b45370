/*
 * Ranks message privacy; LogMessage masks any level above 1.
 */
package com.galvemex.mobilesdk.common.internal.logging

enum class LogMessagePrivacy(val level: Int) {
    PRODUCTION(1),
    PII(2)
}
