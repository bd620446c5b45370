package com.galvemex.logandevicesupport.features.interfaces

/**
 * Base class encapsulating the result of a LogAndDeviceSupport feature service call
 *
 * @param result Container object for the result
 * @param error The result of the call, if it failed
 */
open class FeatureResult<T, U>(open val result: T, open val error: U)
