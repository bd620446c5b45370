/*
 * Declares how a recurring registration chooses which events its handler runs for: a single event,
 * two or more events with a Set-taking handler, any event, and a Nullable variant of each.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

@RegistrationCascadeMarker
interface RecurringHandler<out H, T: Cascadeable<P, RecurringEvent<P>>, P> {
    @RegistrationCascadeMarker
    fun handle(event: P,
               handler: RegistrationCascade<H, T>.() -> Unit)

    /**
     * Making firstEvent and secondEvent fixed parameters requires at least two events, which keeps
     * this overload apart from the single-event handle.
     */
    @RegistrationCascadeMarker
    fun handle(firstEvent: P,
               secondEvent: P,
               vararg otherEvents: P,
               handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handleNullable(event: P,
                       handler: RegistrationCascade<H, T>.() -> Unit)

    @RegistrationCascadeMarker
    fun handleNullable(firstEvent: P,
                       secondEvent: P,
                       vararg otherEvents: P,
                       handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handleAny(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handleAnyNullable(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)
}
