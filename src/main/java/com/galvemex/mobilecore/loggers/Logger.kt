/*
 * Logging takes a lambda rather than a string so an implementation can skip building text it will
 * not use; v, d, i, w and e only choose the LoggingLevel.
 */
package com.galvemex.mobilecore.loggers

interface Logger {
    fun log(level: LoggingLevel, messageBlock: () -> String?)
}

/**
 * The block must be noinline because it is passed on to log as a value.
 */
inline fun Logger.v(noinline messageBlock: () -> String?) {
    this.log(LoggingLevel.VERBOSE, messageBlock)
}

inline fun Logger.d(noinline messageBlock: () -> String?) {
    this.log(LoggingLevel.DEBUG, messageBlock)
}

inline fun Logger.i(noinline messageBlock: () -> String?) {
    this.log(LoggingLevel.INFO, messageBlock)
}

inline fun Logger.w(noinline messageBlock: () -> String?) {
    this.log(LoggingLevel.WARNING, messageBlock)
}

inline fun Logger.e(noinline messageBlock: () -> String?) {
    this.log(LoggingLevel.ERROR, messageBlock)
}
