/*
 * A feature that reports a single state rather than a per-device map.
 */
package com.galvemex.nativemonitoring.feature

interface SideIndependentFeature : Feature<FeatureState>
