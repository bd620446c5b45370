package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Without this seed, a disconnect characteristic that never writes would keep combine from ever
 * emitting.
 */
internal suspend fun FlowCollector<UByteArray>.emitEmptyRxData(){
    // Start with an empty value so the combined flow can evaluate before the
    // disconnect characteristic has produced anything.
    emit(ubyteArrayOf())
}
