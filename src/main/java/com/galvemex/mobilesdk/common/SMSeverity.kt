/*
 * Two levels of severity an SMError can carry; ERROR is its default.
 */
package com.galvemex.mobilesdk.common

public enum class SMSeverity {
    ERROR,
    WARNING,
}
