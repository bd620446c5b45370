/*
 * Dagger assisted factory that builds a Fragmentation from a caller-supplied coroutine scope and
 * fragment-result flow.
 */
package com.galvemex.mobilecore.protocols.fragmentation

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

@AssistedFactory
interface FragmentationFactory {
    fun create(
        scope: CoroutineScope,
        directFragmentReceiver: MutableSharedFlow<kotlin.Result<UByteArray>> = MutableSharedFlow()
    ): Fragmentation
}
