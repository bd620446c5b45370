package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.firmwareupdate.datalogging.AnalyticsLogger
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

public class AnalyticsLoggerImpl(private val platformLogger: PlatformLogger): AnalyticsLogger {

    /**
     * Logs the analytics payload at info level.
     * @param payload - payload to log
     */
    override fun logPayload(payload: String) {
        // The payload is written in full at INFO level.
        platformLogger.log(LogLevel.INFO, "AnalyticsLoggerImpl.logPayload(): payload: $payload")
    }
}
