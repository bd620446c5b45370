package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The second argument carries the text to log, despite its name.
 */
public abstract class BridgeLogger {
  /**
   * Logs a message with the given level.
   */
  public abstract void log(BridgeLogLevel level, String caller);
}
