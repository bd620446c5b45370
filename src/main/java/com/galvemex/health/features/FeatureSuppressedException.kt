/*
 * An exception with a fixed message, signalling a metric disabled by configuration.
 */
package com.galvemex.health.features

internal class FeatureSuppressedException : Exception("Metric is disabled in Health Component configs")
