package com.galvemex.health.cache

import com.galvemex.health.features.internal.HealthFeatureGroup

private const val TAG = "DeviceDataSetReader"

/**
 * Produces e.g. "[G: oldest: 3 newest: 9 count: 7]", one entry per group joined by ", ".
 */
internal fun DeviceDataReadRequest.describe() = requestData.joinToString(
  prefix = "[",
  postfix = "]"
) {
  val oldest = it.seqNumbers.oldest
  val newest = it.seqNumbers.newest
  val count = it.seqNumbers.count
  return@joinToString "${it.group}: oldest: $oldest newest: $newest count: $count"
}

/**
 * Returns the first group matching by, or null when the request does not contain it.
 */
internal fun DeviceDataReadRequest.findGroup(by: HealthFeatureGroup) = requestData.firstOrNull { itFetchGroup ->
  itFetchGroup.group == by
}
