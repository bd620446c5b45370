/*
 * Receives each native feature-state emission from the impl's collecting coroutine and stores the
 * converted value in the impl's featureState, so the latest native state replaces the previous
 * one.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.internal

import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toFeatureState
import com.galvemex.nativemonitoring.feature.FeatureState
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureStateCollector(
    private val impl: AcceptEndCallOrAcceptStreamFeatureImpl
) : FlowCollector<FeatureState> {
    override suspend fun emit(value: FeatureState) {
        impl.featureState.value = value.toFeatureState()
    }
}
