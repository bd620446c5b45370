/*
 * Forwards LDS log calls to the SDK logger, converting severities and key-value log entries into
 * the SDK's own types.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.logandevicesupport.requiredInterface.LogData as DLSKLogData
import com.galvemex.logandevicesupport.requiredInterface.Logger as LDSLogger
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity as DLSKMessageSeverity
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

internal class LdsLogger(private val logger: Logger) : LDSLogger {

  override fun logData(severity: DLSKMessageSeverity, source: String, data: Array<DLSKLogData>) {
    // The source string passes through unchanged; only the severity and entries are converted.
    logger.logData(severity.toSdk(), source, data.toSdk())
  }

  override fun logMessage(severity: DLSKMessageSeverity, source: String, message: String) {
    logger.logMessage(severity.toSdk(), source, message)
  }

  /**
   * Copies each entry into a new SDK LogData, keeping the order and length.
   */
  fun Array<DLSKLogData>.toSdk(): Array<LogData> {
    return this
      .map { logData ->
        LogData(logData.key, logData.value)
      }
      .toTypedArray()
  }

  fun DLSKMessageSeverity.toSdk(): MessageSeverity {
    // This is an exhaustive one-to-one mapping with no else branch, so a new LDS severity value
    // will not compile until it is mapped here.
    return when (this) {
      DLSKMessageSeverity.VERBOSE -> MessageSeverity.VERBOSE
      DLSKMessageSeverity.DEBUG -> MessageSeverity.DEBUG
      DLSKMessageSeverity.INFO -> MessageSeverity.INFO
      DLSKMessageSeverity.WARNING -> MessageSeverity.WARNING
      DLSKMessageSeverity.ERROR -> MessageSeverity.ERROR
    }
  }
}
