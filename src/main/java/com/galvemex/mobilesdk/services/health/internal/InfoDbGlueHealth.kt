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
    // Any Throwable, Errors included, is not rethrown; its message is returned instead.
    catch (e: Throwable) {
      // A returned error message and item XML share the String type, so callers cannot tell them
      // apart by type.
      e.message ?: "Unknown exception while getting info item"
    }
  }

  /**
   * Not wrapped in try, so exceptions from the repository reach the caller.
   */
  override fun getProductVersions(productKey: String): ArrayList<String> {
    return infoRepository.getProductVersions(productKey)
  }
}
