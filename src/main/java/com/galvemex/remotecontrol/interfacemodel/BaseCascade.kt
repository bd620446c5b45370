/*
 * A Cascade whose host is also its target and which has no properties, so its initializer can be
 * rerun without arguments.
 */
package com.galvemex.remotecontrol.interfacemodel

internal class BaseCascade<H>(host: H,
                              initializer: RegistrationCascade<H, H>.(Unit) -> Unit)
    : Cascade<H, H, Unit, Unit, RegistrationCascade<H, H>.(Unit) -> Unit>(
        host = host,
        target = host,
        properties = Unit,
        initializer = initializer
) {

    /**
     * Drops every registered handler, then reruns the initializer inside doAsRegistration, so
     * isRegistering is true meanwhile and executionCounter grows by one.
     */
    fun reRegister() {
        unregister()
        doAsRegistration {
            countedRun(Unit)
        }
    }
}
