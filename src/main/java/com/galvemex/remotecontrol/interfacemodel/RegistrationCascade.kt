package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

/**
 * Details of the subordinary registration cascade.
 */
@RegistrationCascadeMarker
interface RegistrationCascade<out H, CT> {

    /** Host is the owner of subordinary cascade. */
    @RegistrationCascadeMarker
    val host: H

    /** Target is the instance to that the details of the cascade refers. */
    @RegistrationCascadeMarker
    val target: CT

    /** Counter of executions of the cascade. */
    @RegistrationCascadeMarker
    val executionCounter: Int

    /**
     * Perform and register subordinary cascade for the given [target].
     */
    @RegistrationCascadeMarker
    fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurring(
        target: T?,
        handler: RecurringHandler<H, T, P>.() -> Unit,
    )

    /** Register the [handler] to be called upon changes of any [Cascadeable] property of [target],
     * receiving the `Set` of changed properties. */
    @RegistrationCascadeMarker
    fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurringAny(
        target: T?,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
    )

    /**
     * Like [recurringAny] but call [handler] even if the [target] is null!
     */
    @RegistrationCascadeMarker
    fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurringAnyNullable(
        target: T?,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
    )

    /**
     * Whether the cascade is registered again via [BaseCascade.reRegister]. Can be used to check
     * if required features were already added before.
     */
    @RegistrationCascadeMarker
    val isRegistering: Boolean

}
