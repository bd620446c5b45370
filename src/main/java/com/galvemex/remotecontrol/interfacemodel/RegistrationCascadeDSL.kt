package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import kotlin.reflect.KMutableProperty0

/** Re-register the [BaseCascade] cached in [property]; if there is none yet, create a new one
 * with [init] and cache it in [property]. */
@RegistrationCascadeMarker
internal fun <H : Any> H.registrationCascade(
    property: KMutableProperty0<BaseCascade<H>?>,
    init: RegistrationCascade<H, H>.(Unit) -> Unit
) {
    // An existing cascade is re-registered and init is ignored, so init only takes effect on the
    // first call for a property.
    property.get()?.reRegister() ?: run {
        property.set(registrationCascade(init))
    }
}

/** Create a [BaseCascade] for this instance with the given [init] block. */
@RegistrationCascadeMarker
internal fun <H : Any> H.registrationCascade(
    init: RegistrationCascade<H, H>.(Unit) -> Unit
): BaseCascade<H> = BaseCascade(
    host = this,
    initializer = init
)

/**
 * Side-aware variant of [RegistrationCascade.recurring]: for [SideRelated.Combined] the handler is
 * registered for the combined value, for [SideRelated.Individual] for both the left and the right value.
 * Nothing is registered if [target] is null.
 */
fun <H : Any, T : Cascadeable<P, out RecurringEvent<P>>, P : Any> RegistrationCascade<H, *>.recurring(
    target: SideRelated<T>?,
    handler: RecurringHandler<H, T, P>.() -> Unit
) {
    when (target) {
        is SideRelated.Combined -> recurring(target.value, handler)
        is SideRelated.Individual -> {
            // Each side gets its own RecurringHandler with the same handler block, so the block
            // runs once per side whose value changed.
            recurring(target.lvalue, handler)
            recurring(target.rvalue, handler)
        }
        else -> {}
    }
}

/**
 * Side-aware variant of [RegistrationCascade.recurringAny]: registers the [handler] via
 * [RecurringHandler.handleAny] for each side of [target].
 */
fun <H : Any, T : Cascadeable<P, out RecurringEvent<P>>, P : Any> RegistrationCascade<H, *>.recurringAny(
    target: SideRelated<T>,
    handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
) {
    // A null target registers nothing, so the handler never runs in that case.
    recurring(target) { handleAny(handler) }
}

/**
 * Like [recurringAny] but call [handler] even if the target is null!
 */
fun <H : Any, T : Cascadeable<P, out RecurringEvent<P>>, P : Any> RegistrationCascade<H, *>.recurringAnyNullable(
    target: SideRelated<T>,
    handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
) {
    // Nullable here refers to handleAnyNullable's cascade target, not to target, which cannot be
    // null.
    recurring(target) { handleAnyNullable(handler) }
}
