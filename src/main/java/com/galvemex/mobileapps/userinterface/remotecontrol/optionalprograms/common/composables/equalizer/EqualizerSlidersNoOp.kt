/*
 * Defines a no-argument callback whose invocation does nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

private object EqualizerSlidersNoOp : () -> Unit {

    override fun invoke() {
    }
}
