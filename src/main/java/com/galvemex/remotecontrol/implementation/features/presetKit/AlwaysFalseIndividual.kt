/*
 * A private singleton no-argument function that returns false on every call, whatever state
 * exists.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

private object AlwaysFalseIndividual : kotlin.jvm.functions.Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return false
    }
}
