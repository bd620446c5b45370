/*
 * Adapts InfoAccessXmlParser_Factory to the InfoAccessXmlParserFactory interface, so a parser can
 * be built from a hodorName and an XML string while the dispatcher comes from the delegate's
 * provider. Both static helpers wrap one adapter in an InstanceFactory that returns it on each
 * get.
 */
package com.galvemex.mobilecore.device.infodb;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InfoAccessXmlParserFactory_Impl implements InfoAccessXmlParserFactory {
  private final InfoAccessXmlParser_Factory delegateFactory;

  InfoAccessXmlParserFactory_Impl(InfoAccessXmlParser_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InfoAccessXmlParser create(String hodorName, String xmlString) {
    // Both arguments pass through as given, with no checks here.
    return delegateFactory.get(hodorName, xmlString);
  }

  public static Provider<InfoAccessXmlParserFactory> create(
      InfoAccessXmlParser_Factory delegateFactory) {
    return InstanceFactory.create(new InfoAccessXmlParserFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InfoAccessXmlParserFactory> createFactoryProvider(
      InfoAccessXmlParser_Factory delegateFactory) {
    return InstanceFactory.create(new InfoAccessXmlParserFactory_Impl(delegateFactory));
  }
}
