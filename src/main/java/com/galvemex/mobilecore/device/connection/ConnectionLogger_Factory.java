/*
 * Builds ConnectionLogger objects from a name given on each call and a Logger drawn from a
 * provider. ConnectionLoggerFactory_Impl reaches this class through get. Both get and create end
 * at the ConnectionLogger constructor.
 */
package com.galvemex.mobilecore.device.connection;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class ConnectionLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public ConnectionLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public ConnectionLogger get(String name) {
    // Calls the Logger provider once per logger created.
    return newInstance(name, loggerProvider.get());
  }

  public static ConnectionLogger_Factory create(Provider<Logger> loggerProvider) {
    return new ConnectionLogger_Factory(loggerProvider);
  }

  public static ConnectionLogger newInstance(String name, Logger logger) {
    return new ConnectionLogger(name, logger);
  }
}
