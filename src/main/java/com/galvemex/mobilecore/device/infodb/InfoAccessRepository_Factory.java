/*
 * Builds InfoAccessRepository objects by resolving four injected providers (the access point, the
 * XML parser factory, the dimension repository factory and the logger) and passing their values to
 * the repository's constructor. get resolves all four on every call, in constructor argument
 * order, then defers to newInstance, which holds the single constructor call and can be used
 * directly when the dependencies are already in hand. create is the static entry point that wires
 * the providers into a new factory.
 */
package com.galvemex.mobilecore.device.infodb;

import com.galvemex.mobilecore.loggers.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAccessRepository_Factory implements Factory<InfoAccessRepository> {
  /**
   * The four provider fields are resolved only inside get, not at construction, so building this
   * factory creates none of the dependencies yet.
   */
  private final Provider<InfoAccessPoint> infoAccessPointProvider;

  private final Provider<InfoAccessXmlParserFactory> infoAccessXmlParserFactoryProvider;

  private final Provider<DimensionRepositoryFactory> dimensionRepositoryFactoryProvider;

  private final Provider<Logger> loggerProvider;

  public InfoAccessRepository_Factory(Provider<InfoAccessPoint> infoAccessPointProvider,
      Provider<InfoAccessXmlParserFactory> infoAccessXmlParserFactoryProvider,
      Provider<DimensionRepositoryFactory> dimensionRepositoryFactoryProvider,
      Provider<Logger> loggerProvider) {
    this.infoAccessPointProvider = infoAccessPointProvider;
    this.infoAccessXmlParserFactoryProvider = infoAccessXmlParserFactoryProvider;
    this.dimensionRepositoryFactoryProvider = dimensionRepositoryFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InfoAccessRepository get() {
    // Adds no caching and returns a new repository each time; whether repeated calls share
    // dependencies depends on each provider's own scope.
    return newInstance(infoAccessPointProvider.get(), infoAccessXmlParserFactoryProvider.get(), dimensionRepositoryFactoryProvider.get(), loggerProvider.get());
  }

  public static InfoAccessRepository_Factory create(
      Provider<InfoAccessPoint> infoAccessPointProvider,
      Provider<InfoAccessXmlParserFactory> infoAccessXmlParserFactoryProvider,
      Provider<DimensionRepositoryFactory> dimensionRepositoryFactoryProvider,
      Provider<Logger> loggerProvider) {
    return new InfoAccessRepository_Factory(infoAccessPointProvider, infoAccessXmlParserFactoryProvider, dimensionRepositoryFactoryProvider, loggerProvider);
  }

  public static InfoAccessRepository newInstance(InfoAccessPoint infoAccessPoint,
      InfoAccessXmlParserFactory infoAccessXmlParserFactory,
      DimensionRepositoryFactory dimensionRepositoryFactory, Logger logger) {
    return new InfoAccessRepository(infoAccessPoint, infoAccessXmlParserFactory, dimensionRepositoryFactory, logger);
  }
}
