/*
 * Declares a dispose() call paired with a disposed flag that implementers expose.
 */
package com.galvemex.mobilesdk.common

interface Disposable {
    val disposed: Boolean
    fun dispose()
}
