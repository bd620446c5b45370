/*
 * Serves LDS info requests from the SDK's info repository and turns every thrown error into an
 * empty or error result instead of letting it escape.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.StringResultOrError
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper

internal class LdsInfoAccessPoint(val infoRepository: InfoRepositoryWrapper) : InfoAccessPoint {
  override fun getInfoItemString(productKey: String, productVersion: String, itemKey: String, baseProductVersion: String?): StringResultOrError {
    return try {
      // productKey is passed as both the product key and the base product key.
      val infoItemString = infoRepository.getInfoItemString(
        productKey = productKey,
        productVersion = productVersion,
        baseProductKey = productKey,
        baseProductVersion = baseProductVersion,
        itemKey = itemKey,
      )
      StringResultOrError(infoItemString.result, infoItemString.error)
    } catch (e: Throwable) {
      // The error text is the exception message, which may be null.
      StringResultOrError(null, e.message)
    }
  }

  override fun getProductVersions(productKey: String): ArrayList<String> {
    return try {
      infoRepository.getProductVersions(productKey)
    } catch (e: Throwable) {
      // A failure yields an empty list, the same result as a product with no versions.
      ArrayList()
    }
  }
}
