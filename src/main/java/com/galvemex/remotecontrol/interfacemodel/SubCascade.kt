package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.Event

/**
 * A [Cascade] for a [Set] of properties, created by [RecurringHandlerImpl].
 * Parameters see [Cascade].
 */
internal class SubCascade<H, T : Cascadeable<P, out E>?, P : Any, E : Event<P>>(
    host: H,
    target: T?,
    properties: Set<P>,
    initializer: RegistrationCascade<H, T>.(Set<P>) -> Unit,
) : Cascade<H, T, P, Set<P>, RegistrationCascade<H, T>.(Set<P>) -> Unit>(
    host,
    @Suppress("UNCHECKED_CAST") (target as T),
    properties,
    initializer
)
