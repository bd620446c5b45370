/*
 * Contract for releasing a resource; implementations of dispose may throw InterruptedException.
 */
package com.galvemex.health.component

interface Disposable {
    @Throws(InterruptedException::class)
    fun dispose()
    val disposed: Boolean
}
