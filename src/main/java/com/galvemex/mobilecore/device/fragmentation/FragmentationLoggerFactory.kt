/*
 * Dagger generates this factory, and create builds a FragmentationLogger with the given address
 * while Dagger supplies the Logger. The "deviceAddress" qualifier matches the FragmentationLogger
 * constructor parameter.
 */
package com.galvemex.mobilecore.device.fragmentation

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface FragmentationLoggerFactory {
    fun create(@Assisted("deviceAddress") deviceAddress: String): FragmentationLogger
}
