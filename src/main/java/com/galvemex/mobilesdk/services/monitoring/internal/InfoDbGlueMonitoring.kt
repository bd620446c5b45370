/*
 * Adapts the info repository to the monitoring library's access point, turning each lookup into a
 * result-or-error pair instead of letting it throw.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.monitoring.MOInfoAccessPoint
import com.galvemex.monitoring.MOStringResultOrError

internal class InfoDbGlueMonitoring(private val infoRepository: InfoRepositoryForwardCompatibilityDecorator) : MOInfoAccessPoint() {
    override fun getInfoItemString(productKey: String, productVersion: String, baseProductVersion: String, itemKey: String): MOStringResultOrError =
        try {
            // The repository takes baseProductVersion last, after itemKey, unlike this method's
            // parameter order.
            MOStringResultOrError(infoRepository.getInfoItem(productKey, productVersion, itemKey, baseProductVersion), null)
        } catch (e: Throwable) {
            MOStringResultOrError(null, e.message)
        }
}
