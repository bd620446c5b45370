/*
 * Adapts results and errors from the health component into the SDK's own result types. The three
 * generic converters pass a component success through a caller-supplied transform and send every
 * failure through toSMError, so all error translation happens in one place. The map variant also
 * converts each device-info key to SDK device info before transforming the values. toSMError
 * chooses an SDK error kind for each health error type, and most of them wrap a newly built reason
 * in SMError.HealthFailure.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result as CompResult
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.DeviceInfo as CompDeviceInfo
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthFailureReason.AnalyticsFailureReason
import com.galvemex.mobilesdk.services.health.HealthFailureReason.CommunicationFailureReason
import com.galvemex.mobilesdk.services.health.HealthFailureReason.DataSyncFailureReason
import com.galvemex.mobilesdk.services.health.HealthFailureReason.LiveValueFailureReason
import com.galvemex.mobilesdk.services.health.HealthFailureReason.StatisticsFailureReason

/**
 * The transform runs only on success, so callers never see a component failure inside it.
 */
internal fun <T, E> CompResult<T>.toAsyncResult(transform: (T) -> E): AsyncResult<E, SMError> = when (this) {
  is CompResult.Success -> AsyncResult.Success(transform(result))
  is CompResult.Failure -> AsyncResult.Failure(error.toSMError())
}

/**
 * Same mapping as toAsyncResult, but it produces the SDK's plain Result instead of AsyncResult.
 */
internal fun <T, E> CompResult<T>.toSdkResult(transform: (T) -> E): Result<E, SMError> = when (this) {
  is CompResult.Success -> Result.Success(transform(result))
  is CompResult.Failure -> Result.Failure(error.toSMError())
}

/**
 * Keys are converted first and values second. If two component keys convert to equal SDK device
 * info, mapKeys keeps the entry that comes later in iteration order, so the result map can be
 * smaller than the input.
 */
internal fun <T, E> CompResult<Map<CompDeviceInfo, T>>.toAsyncResults(
  transform: (T) -> E,
): AsyncResult<Map<DeviceInfo, E>, SMError> = toAsyncResult { compResult ->
  compResult
    .mapKeys { (compDeviceInfo, _) -> compDeviceInfo.toSdkDeviceInfo() }
    .mapValues { (_, element) -> transform(element) }
}

/**
 * Every nested when is an expression, so it must cover every reason, and a new reason fails to
 * compile until it is mapped here. A HealthError subtype with no branch falls to the else and
 * becomes an internal error carrying its toString.
 */
internal fun HealthError.toSMError(): SMError = when (this) {
  is HealthError.CommunicationFailure -> {
    // Reasons matched with is are rebuilt as argument-free SDK reasons, so any data they carry is
    // not passed on.
    val commFailureReason = when (reason) {
      HealthError.CommunicationFailureReason.NotConnected -> CommunicationFailureReason.NotConnected()
      is HealthError.CommunicationFailureReason.OperationFailure -> CommunicationFailureReason.OperationFailure()
    }
    SMError.HealthFailure(commFailureReason)
  }
  is HealthError.LiveValueFailure -> {
    val liveValueFailureReason = when (reason) {
      HealthError.LiveValueFailureReason.DeviceInCharger -> LiveValueFailureReason.DeviceInCharger()
      HealthError.LiveValueFailureReason.SyncDisabled -> LiveValueFailureReason.SyncDisabled()
      HealthError.LiveValueFailureReason.NoPhoneEarDevice -> LiveValueFailureReason.NoPhoneEarDevice()
      HealthError.LiveValueFailureReason.NoHealthProfile -> LiveValueFailureReason.NoHealthProfile()
    }
    SMError.HealthFailure(liveValueFailureReason)
  }
  is HealthError.DataSyncFailure -> {
    val dataSyncFailureReason = when (reason) {
      HealthError.DataSyncFailureReason.SyncInProgress -> DataSyncFailureReason.SyncInProgress()
      // SyncDisabled also exists under live values, but here it becomes a data-sync reason, so
      // callers can tell the two operations apart.
      HealthError.DataSyncFailureReason.SyncDisabled -> DataSyncFailureReason.SyncDisabled()
    }
    SMError.HealthFailure(dataSyncFailureReason)
  }
  is HealthError.InternalFailure -> SMError.InternalError(message)
  is HealthError.StatisticsFailure -> when (reason) {
    // StatisticsFailure has one reason, and it goes straight to a health failure with no
    // intermediate value.
    HealthError.StatisticsFailureReason.NoHealthProfile -> SMError.HealthFailure(StatisticsFailureReason.NoHealthProfile())
  }
  is HealthError.AnalyticsLoggingFailure -> {
    val analyticsFailureReason = when (reason) {
      is HealthError.AnalyticsLoggingFailureReason.LoggingInProgress -> AnalyticsFailureReason.LoggingInProgress()
      is HealthError.AnalyticsLoggingFailureReason.LoggingDisabled -> AnalyticsFailureReason.LoggingDisabled()
    }
    SMError.HealthFailure(analyticsFailureReason)
  }
  is HealthError.InvalidArgument -> {
    val invalidArgumentReason = when (reason) {
      HealthError.InvalidArgumentReason.IncorrectDateInterval -> InvalidArgumentReason.IncorrectDateInterval()
      is HealthError.InvalidArgumentReason.OutOfRange -> InvalidArgumentReason.OutOfRange()
      is HealthError.InvalidArgumentReason.IncorrectDate -> InvalidArgumentReason.IncorrectDate()
      // The SDK exposes this case under a different name, UnsupportedValueType, and not as a
      // health-value error.
      HealthError.InvalidArgumentReason.IncorrectHealthValue -> InvalidArgumentReason.UnsupportedValueType()
    }
    SMError.InvalidArgument(invalidArgumentReason)
  }
  is HealthError.InvalidRequest -> when (reason) {
    HealthError.InvalidRequestReason.Unsupported -> SMError.InvalidRequest(InvalidRequestReason.Unsupported())
  }
  else -> SMError.InternalError("Unknown HealthError: $this")
}
