package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.mobilesdk.services.health.HealthRecordsAvailability
import com.galvemex.mobilesdk.services.health.HealthRecordsDeleteMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric

/**
 * Maps each SDK metric to the component metric of the same name. The when has no else, so adding
 * an SDK metric fails to compile until it is mapped here.
 */
public fun HealthRecordsMetric.toCompMetric(): MetricType = when (this) {
  HealthRecordsMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
  HealthRecordsMetric.AMBIENT_TIME -> MetricType.AMBIENT_TIME
  HealthRecordsMetric.DISTANCE -> MetricType.DISTANCE
  HealthRecordsMetric.ENERGY -> MetricType.ENERGY
  HealthRecordsMetric.HEART_RATE -> MetricType.HEART_RATE
  HealthRecordsMetric.STEP_COUNT -> MetricType.STEP_COUNT
  HealthRecordsMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
  HealthRecordsMetric.USAGE_TIME -> MetricType.USAGE_TIME
}

/**
 * Converts a component metric back to the SDK enum. MetricType has an else branch here, so any
 * component metric without an SDK counterpart throws IllegalArgumentException instead of being
 * mapped.
 */
public fun MetricType.toSdkHealthRecordsMetric(): HealthRecordsMetric = when (this) {
  MetricType.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
  MetricType.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
  MetricType.DISTANCE -> HealthRecordsMetric.DISTANCE
  MetricType.ENERGY -> HealthRecordsMetric.ENERGY
  MetricType.HEART_RATE -> HealthRecordsMetric.HEART_RATE
  MetricType.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
  MetricType.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
  MetricType.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
  else -> throw IllegalArgumentException("Metric $this is not supported from the SDK")
}

/**
 * One-to-one mapping of sync status; the exhaustive when forces an update here if a status is
 * added.
 */
public fun HealthLogMetadata.SyncStatus.toSdkSyncStatus(): HealthRecordsAvailability.SyncStatus = when (this) {
  HealthLogMetadata.SyncStatus.COMPLETE -> HealthRecordsAvailability.SyncStatus.COMPLETE
  HealthLogMetadata.SyncStatus.PARTIAL -> HealthRecordsAvailability.SyncStatus.PARTIAL
  HealthLogMetadata.SyncStatus.NONE -> HealthRecordsAvailability.SyncStatus.NONE
}

/**
 * Carries rebootDevices through unchanged, so the component option and requiresServiceRunning
 * agree for the same mode.
 */
public fun HealthRecordsDeleteMode.toCompDeleteLogsOption(): DeleteHealthLogOptions = when (this) {
  is HealthRecordsDeleteMode.UnknownStartDate -> DeleteHealthLogOptions.UnknownStartDate
  is HealthRecordsDeleteMode.All -> DeleteHealthLogOptions.All(rebootDevices)
}

/**
 * Only a full delete that also reboots devices needs the service running; deleting logs of unknown
 * start date never does, and All without reboot returns false.
 */
public fun HealthRecordsDeleteMode.requiresServiceRunning(): Boolean = when (this) {
  is HealthRecordsDeleteMode.UnknownStartDate -> false
  is HealthRecordsDeleteMode.All -> rebootDevices
}
