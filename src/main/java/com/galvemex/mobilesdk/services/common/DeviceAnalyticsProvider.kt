package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.SMError

/**
 * The provider for custom defined app analytics data. All custom content passed to [DeviceAnalyticsProvider.logDataToAnalyticsLogger] is stored in the Analytics of the device in a different area than the Analytics of the SDK.
 * <note>
 * The status of all optional services must be kept up to date by calling [SMService.updateOptionalServiceStatuses] before passing the analytics provider with [SMServiceOptions.analyticsProvider]. Performing this helps to ensure the analytics data is up to date.
 * </note>
 */
public interface DeviceAnalyticsProvider {
  /**
   * Logs data to the hearing device with the internal analytics logger.
   * @param payloadSize of the data to be sent. Maximum supported payloadSize is 1000 bytes.
   * @param result <ul>
   * <li>Returns an empty result when the process completes successfully, or an [SMError], if the data could not be logged.</li>
   * <li>[SMError.CommonError.InvalidParameter] if the `payloadSize`is not in the range of [1..1000].</li>
   * <li>[SMError.CommonError.UseCaseNotEnabled] if [SMService] was not initialized with [DeviceService] or a [DeviceService] was not acquired during the lifetime of [SMService].</li>
   * </ul>
   */
  public fun logDataToAnalyticsLogger(
    payloadSize: Int = DEFAULT_PAYLOAD_SIZE,
    result: (AsyncResult<Unit, SMError>) -> Unit,
  ): Unit

  /**
   * The default is the largest payloadSize accepted; values outside 1..1000 fail with
   * InvalidParameter rather than being clamped.
   */
  public companion object {
    /**
     * Used as the default argument of logDataToAnalyticsLogger, so changing it changes every call
     * that omits payloadSize.
     */
    public const val DEFAULT_PAYLOAD_SIZE: Int = 1000
  }
}
