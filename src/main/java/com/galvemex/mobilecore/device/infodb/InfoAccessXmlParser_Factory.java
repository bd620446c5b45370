/*
 * Creates InfoAccessXmlParser objects from a hodorName, an XML string and a CoroutineDispatcher
 * pulled from the injected provider. get resolves the dispatcher per call, and newInstance
 * performs the constructor call.
 */
package com.galvemex.mobilecore.device.infodb;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InfoAccessXmlParser_Factory {
  /**
   * Which dispatcher the parser receives is not chosen here; it depends on whatever is bound to
   * this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public InfoAccessXmlParser_Factory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public InfoAccessXmlParser get(String hodorName, String xmlString) {
    return newInstance(hodorName, xmlString, defaultDispatcherProvider.get());
  }

  public static InfoAccessXmlParser_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new InfoAccessXmlParser_Factory(defaultDispatcherProvider);
  }

  public static InfoAccessXmlParser newInstance(String hodorName, String xmlString,
      CoroutineDispatcher defaultDispatcher) {
    return new InfoAccessXmlParser(hodorName, xmlString, defaultDispatcher);
  }
}
