package com.galvemex.mobilecore.device.connection

/**
 * Updates an existing connection using what was provided in [options] (see [ConnectionImpl.internalUpdate]).
 * The options are sanity checked first; a failing check is returned without being logged.
 * Failures of the update itself are logged.
 *
 * @param options The options for the update call.
 */
internal class ConnectionUpdateAction(
    private val options: ConnectionOptions,
    private val impl: ConnectionImpl,
) : suspend (ConnectionImpl.State) -> Result<Unit> {

    /**
     * Order matters: the sanity check runs before internalUpdate, so invalid options never reach
     * the connection and their failure is returned unlogged.
     */
    override suspend fun invoke(state: ConnectionImpl.State): Result<Unit> {
        val internalOptions = this.options.toInternalConnectionOptions()

        val scResult = impl.connectionOptionsSanityCheck(internalOptions).exceptionOrNull()
        if (scResult != null) {
            return Result.failure(scResult)
        }

        val result = impl.internalUpdate(internalOptions, state)

        // Only update failures are logged here; the result is returned unchanged either way.
        result.onFailure {
            impl.logger.logUpdateConnectionError(it)
        }

        return result
    }
}
