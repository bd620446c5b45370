/*
 * Wraps each of the three data lake log schema models in a value class behind one sealed
 * interface. Callers can then treat event log, exception log and exception log blob payloads alike
 * and match them exhaustively. Each variant recomputes the newest sequence number on every access
 * as the highest sequence number among its table's entries, converted to Int.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringEventLogTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogBlobTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogTable010

internal sealed interface DataLakeSchema {
    val newestSequenceNumber: Int

    @JvmInline
    value class EventLogTableSchema(val data: SchemasMobileSdkMonitoringEventLogTable010) :
        DataLakeSchema {
        /**
         * The entries must not be empty, because maxOf throws NoSuchElementException on an empty
         * list. For example, sequence numbers 3, 7 and 5 give 7.
         */
        override val newestSequenceNumber: Int
            get() = data.eventLogTable.eventLogTableEntries.maxOf { it.eventLogSequenceNumber }.toInt()
    }

    @JvmInline
    value class ExceptionLogBlobSchema(val data: SchemasMobileSdkMonitoringExceptionLogBlobTable010) :
        DataLakeSchema {
        override val newestSequenceNumber: Int
            get() = data.exceptionLogBlobTable.exceptionLogBlobTableEntries.maxOf { it.exceptionLogBlobSequenceNumber }.toInt()
    }

    @JvmInline
    value class ExceptionLogSchema(val data: SchemasMobileSdkMonitoringExceptionLogTable010) :
        DataLakeSchema {
        override val newestSequenceNumber: Int
            get() = data.exceptionLogTable.exceptionLogTableEntries.maxOf { it.exceptionLogSequenceNumber }.toInt()
    }
}
