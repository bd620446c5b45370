package com.galvemex.mobilesdk.services.remotecontrol.internal

/**
 * This class has no members or behaviour.
 */
class LdsSteeringOverrideFeatureImplKt {
}
