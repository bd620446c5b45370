package com.galvemex.mobilesdk.services.common

/**
 * Side dependent feature.
 */
public interface MonitoringSideDependentFeature : MonitoringFeature<Map<PairedDevice, FeatureState>>
