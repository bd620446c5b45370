package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.component.service.sync.HealthError

public interface HealthAnalyticsLogging {
    /**
     * Request to log analytics data from all supported devices.
     *
     * @param maxNumberOfItemsInPayload: Maximum number of items in one payload.
     * @param maxRequestSize: Maximum size of one request.
     * @param completion: Called when logging is done, with the error if there is any.
     */
    public fun logDataToAnalyticsLogger(
        maxNumberOfItemsInPayload: Int,
        maxRequestSize: Int = 25,
        completion: (HealthError?) -> Unit,
    )
}
