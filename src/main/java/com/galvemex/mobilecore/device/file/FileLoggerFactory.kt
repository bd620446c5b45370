package com.galvemex.mobilecore.device.file

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

/**
 * Factory for creating FileLogger instances with assisted injection.
 */
@AssistedFactory
interface FileLoggerFactory {
    fun create(
        @Assisted("deviceAddress") deviceAddress: String,
        @Assisted("actioner") actioner: String
    ): FileLogger
}
