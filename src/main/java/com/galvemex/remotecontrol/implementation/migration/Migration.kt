/*
 * Defines a migration step gated by version: a subclass supplies migrate for its input type, and
 * migrateIfApplicable runs it only when the stored version lies below the threshold and the target
 * version is at or above it. A run that happens is reported to the analytics logger with its
 * context, result and both versions; a skipped step returns NOT_APPLICABLE without calling migrate
 * or logging.
 */
package com.galvemex.remotecontrol.implementation.migration

import com.galvemex.remotecontrol.AnalyticsLoggingEvents
import com.galvemex.remotecontrol.implementation.remotecontrol.AnalyticsLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion
import java.sql.Timestamp
import java.util.HashMap

abstract class Migration<IT>(
    val threshold: SemanticVersion
) {
    enum class MigrationResult {
        NOT_APPLICABLE, SUCCESS, FAILURE;
    }

    companion object {
        internal fun debugPrintForDataStore(store: DataStoreImpl) {
        }
    }

    /**
     * With threshold 29.5.0, from 0.0.0 and to 29.5.0 the step applies; once the stored from
     * version reaches 29.5.0 it no longer does.
     */
    private fun applicable(from: SemanticVersion, to: SemanticVersion) = from < threshold && to >= threshold

    fun migrateIfApplicable(
        from: SemanticVersion,
        to: SemanticVersion,
        analyticsLogger: AnalyticsLoggerImpl,
        migrationContext: String,
        input: IT
    ): MigrationResult {
        if (!applicable(from, to)) return MigrationResult.NOT_APPLICABLE
        val result = migrate(input)
        logMigrationEvent(analyticsLogger, migrationContext, result, from, to)
        return result
    }

    protected abstract fun migrate(input: IT): MigrationResult

    /**
     * Logs the result of the migration as an analytics event
     */
    private fun logMigrationEvent(
        analyticsLogger: AnalyticsLoggerImpl,
        migrationContext: String,
        migrationResult: MigrationResult,
        from: SemanticVersion,
        to: SemanticVersion
    ) {
        val eventMap = HashMap<String, String>()
        eventMap["Timestamp"] = Timestamp(System.currentTimeMillis()).toString()
        eventMap["MigrationContext"] = migrationContext
        // The enum name is lowercased, so SUCCESS is logged as "success".
        eventMap["MigrationResult"] = migrationResult.toString().lowercase()
        eventMap["From"] = from.toString()
        eventMap["To"] = to.toString()

        analyticsLogger.logEvent(AnalyticsLoggingEvents.RC_MIGRATION_EVENT, eventMap)
    }
}
