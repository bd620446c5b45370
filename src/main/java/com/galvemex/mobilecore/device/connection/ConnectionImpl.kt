package com.galvemex.mobilecore.device.connection

/**
 * A null connectionMode becomes STANDARD and a null exclusiveConnection becomes false.
 */
fun InternalConnectionOptions.toConnectionOptions(): ConnectionOptions {
    val connectionParameters = connectionParameters

    // The presence of connectionParameters alone decides between FullyBootedOptions and
    // ConnectivityLevelOptions.
    return if (connectionParameters != null) {
        FullyBootedOptions(
            connectionMode ?: ConnectionMode.STANDARD,
            connectionParameters,
            exclusiveConnection == true,
        )
    } else {
        ConnectivityLevelOptions(
            connectionMode ?: ConnectionMode.STANDARD,
            exclusiveConnection == true,
        )
    }
}

/**
 * ConnectivityLevelOptions map to null connectionParameters, so converting back yields the same
 * options type.
 */
fun ConnectionOptions.toInternalConnectionOptions(): InternalConnectionOptions {
    return when(this) {
        is ConnectivityLevelOptions -> InternalConnectionOptions(connectionMode, null, exclusiveConnection)
        is FullyBootedOptions -> InternalConnectionOptions(connectionMode, connectionParameters, exclusiveConnection)
    }
}
