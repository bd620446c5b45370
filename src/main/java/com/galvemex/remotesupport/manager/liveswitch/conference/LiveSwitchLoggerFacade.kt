/*
 * Adapts LiveSwitch log events to the app's LoggingFacility, tagging each line and prefixing its
 * timestamp.
 */
package com.galvemex.remotesupport.manager.liveswitch.conference

import com.galvemex.remotesupport.common.utils.LoggingFacility

import fm.liveswitch.LogEvent
import fm.liveswitch.LogLevel
import fm.liveswitch.StringExtensions
import fm.liveswitch.android.LogProvider

class LiveSwitchLoggerFacade(
  debug: LogLevel,
  private val logger: LoggingFacility,
  private val tag: String,
) : LogProvider(debug) {

  override fun doLog(logEvent: LogEvent?) {
    logEvent?.run {
      // Long messages are split into several log lines
      val listOfMessages = if(message.length > 2000) {
        message.split("\\r\\n")
      } else {
        listOf(message)
      }
      listOfMessages.forEach { message ->
        val formatedMessage = StringExtensions.format("{0} {1}", getPrefixTimestamp(timestamp), message)
        // Debug and Verbose share d, and Error and Fatal share e. Only Info, Error and Fatal pass
        // the exception, and any unlisted level logs nothing.
        when (level) {
          LogLevel.Debug, LogLevel.Verbose -> logger.d(tag, formatedMessage)
          LogLevel.Info -> logger.i(tag, formatedMessage, exception)
          LogLevel.Warn -> logger.w(tag, formatedMessage)
          LogLevel.Error, LogLevel.Fatal -> logger.e(tag, formatedMessage, exception)
          else -> {
          }
        }
      }
    }
  }
}
