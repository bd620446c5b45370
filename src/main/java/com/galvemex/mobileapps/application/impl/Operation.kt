/*
 * Wraps a Runnable as the platform Operation. execute runs it on the calling thread.
 */
package com.galvemex.mobileapps.application.impl

internal class Operation(private val runnable: Runnable) : com.galvemex.mobileapps.platformabstraction.Operation() {
    override fun execute() {
        runnable.run()
    }
}
