package com.galvemex.mobilesdk.services.common

/**
 * Side independent feature.
 */
public interface MonitoringSideIndependentFeature : MonitoringFeature<FeatureState>
