package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator

internal class InfoDbGlueHealth(
  private val infoRepository: InfoRepositoryForwardCompatibilityDecorator,
) : HealthInfoAccess {
  override fun getInfoItemXml(
    productKey: String,
    productVersion: String,
    baseProductVersion: String?,
    itemKey: String,
  ): String {
    return try {
      infoRepository.getInfoItem(productKey, productVersion, itemKey, baseProductVersion).orEmpty()
    }
    // Any Throwable, Errors included, is rethrown so it reaches the caller.
    catch (e: Throwable) {
      // Only item XML is returned as a String; failures are reported by the thrown exception.
      throw e
    }
  }

  /**
   * Not wrapped in try, so exceptions from the repository reach the caller.
   */
  override fun getProductVersions(productKey: String): ArrayList<String> {
    return infoRepository.getProductVersions(productKey)
  }
}
