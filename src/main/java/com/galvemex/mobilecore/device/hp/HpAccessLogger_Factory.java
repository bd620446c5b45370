/*
 * Creates HpAccessLogger objects by pairing a caller-given id with a Logger from the injected
 * provider; get fetches the Logger on every call, and newInstance holds the constructor call.
 */
package com.galvemex.mobilecore.device.hp;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class HpAccessLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public HpAccessLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public HpAccessLogger get(String id) {
    return newInstance(id, loggerProvider.get());
  }

  public static HpAccessLogger_Factory create(Provider<Logger> loggerProvider) {
    return new HpAccessLogger_Factory(loggerProvider);
  }

  public static HpAccessLogger newInstance(String id, Logger logger) {
    return new HpAccessLogger(id, logger);
  }
}
