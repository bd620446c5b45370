package com.galvemex.mobilesdk.services.common

/**
 * State of [Device].
 */
public enum class DeviceState {
  /**
   * Device is stopped.
   */
  STOPPED,

  /**
   * Device is being started.
   */
  STARTING,

  /**
   * Device is running.
   */
  RUNNING,

  /**
   * Device is being stopped.
   */
  STOPPING;
}
