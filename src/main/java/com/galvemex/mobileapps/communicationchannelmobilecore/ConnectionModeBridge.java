package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The connection mode determines which communication parameters are used to
 * open a connection.
 */
public enum ConnectionModeBridge {
  /**
   * The standard connection mode is designed for typical use cases, e.g.
   * connecting to a hearingdevice on the user ear for synchronization. Use
   * {@code ConnectionParameterSet.standard} values as default values for
   * connection interval to ensure robust communication with low power
   * consumption.
   */
  STANDARD,
  /**
   * The high throughput connection mode should be used only for specific use
   * cases, e.g. connecting to the chargingcradle to transfer Fittingdata.
   * Optimal performance is achieved with the parameters defined in
   * {@code ConnectionIntervalSet.highThroughput}
   */
  HIGH_THROUGHPUT;
}
