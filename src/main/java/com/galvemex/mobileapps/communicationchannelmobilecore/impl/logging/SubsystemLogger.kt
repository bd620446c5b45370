package com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel

/**
 * Holds a native and a common Bridge logger for one category. Messages logged here
 * go through the native logger; the common logger is exposed for the Common Bridge.
 */
internal class SubsystemLogger(category: Category) {
    /**
     * These prefixes keep the native and common tags for the same category distinct.
     */
    private val nativeCategoryPrefix = "native-bridge"
    private val commonCategoryPrefix = "common-bridge"

    private val nativeLogger = Logger(nativeCategoryPrefix, category)
    /**
     * Exposed so the Common Bridge logs under "common-bridge.<Category>" rather than the native
     * tag.
     */
    val common = Logger(commonCategoryPrefix, category)

    /** Log a message, using the native Logger */
    fun log(level: BridgeLogLevel, message: String) {
        nativeLogger.log(level, message)
    }
}
