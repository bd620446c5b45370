/*
 * Wraps the given state's notifications flow in a successful Result; it never fails.
 */
package com.galvemex.mobilecore.protocols

private suspend fun ProtocolRouter.notificationsFlowResult(state: ProtocolRouter.State) =
    Result.success(state.notificationsFlow)
