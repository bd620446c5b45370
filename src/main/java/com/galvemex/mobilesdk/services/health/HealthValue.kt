package com.galvemex.mobilesdk.services.health

/**
 * This marker interface is used to generalize the different
 * [com.galvemex.mobilesdk.services.common.AsyncResult] for reading health values.
 */
public interface HealthValue
