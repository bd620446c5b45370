/*
 * Declares, as abstract getters, the platform-side objects that CommonTypeProvider.create hands to
 * native code in its single argument. A concrete subclass supplies each one. Nothing here caches
 * or checks them, so whatever a getter returns is what the consumer of the provider receives.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.application.DataLogger;
import com.galvemex.mobileapps.application.InfoAccessPoint;
import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.platformabstraction.Dispatcher;
import com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider;
import com.galvemex.mobileapps.platformabstraction.HashFactory;
import com.galvemex.mobileapps.platformabstraction.HttpClient;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;
import com.galvemex.mobileapps.platformabstraction.TimerFactory;
import com.galvemex.mobileapps.platformabstraction.UrlFactory;
import com.galvemex.mobileapps.platformabstraction.UuidFactory;
import com.galvemex.mobileapps.platformabstraction.WebConnectivity;

/**
 * Holds no native methods and no nested proxy. Every getter has to be implemented by a concrete
 * subclass before an instance exists to pass to create.
 */
public abstract class NativeTypeProvider {
    public abstract DataLogger getDataLogger();
    public abstract LocationServicesManager getLocationServicesManager();
    public abstract HttpClient getHttpClient();
    public abstract EmbeddedContentsProvider getEmbeddedContentsProvider();
    public abstract KeyValueStore getKeyValueStore();
    public abstract WebConnectivity getWebConnectivity();
    public abstract ApplicationStateProvider getApplicationStateProvider();
    public abstract AnalyticsDispatcher getAnalyticsDispatcher();
    public abstract TimerFactory getTimerFactory();
    public abstract PlatformLogger getPlatformLogger();
    public abstract UuidFactory getUuidFactory();
    public abstract HashFactory getHashFactory();
    public abstract WebSecretConfigurator getWebSecretConfigurator();
    /**
     * Exposes a factory for sequential dispatch queues alongside the single queue returned by the
     * next getter, so a consumer can use either the shared queue or queues it creates itself.
     */
    public abstract SequentialDispatchQueueFactory getSequentialDispatchQueueFactory();
    public abstract SequentialDispatchQueue getSequentialDispatchQueue();
    public abstract RatingsStore getRatingsStore();
    public abstract UrlFactory getUrlFactory();
    public abstract InfoAccessPoint getInfoAccessPoint();
    /**
     * The method name differs from its return type, MobileCoreBridge. Implementations must
     * override it under this exact name, since overriding matches by method name.
     */
    public abstract MobileCoreBridge getCommunicationChannelMobileCoreBridge();
    public abstract Dispatcher getDispatcher();
}
