/*
 * Lists the three states a feature can report, from unsupported through available.
 */
package com.galvemex.nativemonitoring.feature

enum class FeatureState {
    NOT_SUPPORTED,
    NOT_AVAILABLE,
    AVAILABLE
}
