/*
 * Turns a flow of per-device maps into StateFlows for one side or both sides, shared in a
 * caller-supplied scope.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.Side

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Emits initialValue until upstream emits; upstream runs only while subscribed; transform gets
 * null when the side is absent.
 */
fun <T, R> Flow<Map<DeviceKey, T>>.asSideRelatedStateFlow(
    initialValue: R,
    side: Side,
    scope: CoroutineScope,
    transform: (T?) -> R
): StateFlow<R> = map {
    transform(it.getSideRelatedValue(side))
}.stateIn(scope, SharingStarted.WhileSubscribed(), initialValue)

/**
 * Left value goes first and right second, and either may be null.
 */
fun <T, R> Flow<Map<DeviceKey, T>>.asSideCombinedStateFlow(
    initialValue: R,
    scope: CoroutineScope,
    transform: (T?, T?) -> R
): StateFlow<R> = map {
    transform(it.getSideRelatedValue(Side.LEFT), it.getSideRelatedValue(Side.RIGHT))
}.stateIn(scope, SharingStarted.WhileSubscribed(), initialValue)
