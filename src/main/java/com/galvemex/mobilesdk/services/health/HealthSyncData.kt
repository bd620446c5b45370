package com.galvemex.mobilesdk.services.health

/**
 * Hosts all Health records data received from SyncHealthData method.
 */
public data class HealthSyncData(
    val usageTime: HealthRecords<UsageTime>?,
    val heartRate: HealthRecords<HeartRate>?,
    val stepCount: HealthRecords<StepCount>?,
    val distance: HealthRecords<Distance>?,
    val ambientTime: HealthRecords<AmbientTime>?,
    val activityLevelTime: HealthRecords<ActivityLevelTime>?,
    val energy: HealthRecords<Energy>?,
    val streamingTime: HealthRecords<StreamingTime>?
)
