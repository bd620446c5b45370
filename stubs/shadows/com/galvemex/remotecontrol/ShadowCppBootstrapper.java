// Stand-in for the native library RemoteControlJni (not in the tree, not rebuilt): a Robolectric
// shadow of the Djinni class CppBootstrapper. Its static create, which RemoteControlJni implements,
// returns RemoteControlEngineStandIn, a plain in-memory engine behind the Djinni services.
package com.galvemex.remotecontrol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CppBootstrapper.class)
public class ShadowCppBootstrapper {

    @Implementation
    protected static CppBootstrapper create(FittingStateClientFactory fittingStateClientFactory, AppLogger appLogger, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, SequentialDispatchQueueHandler sequentialDispatchQueueHandler, DataStore dataStore, TimerFactory timerFactory, InfoAccess infoAccess) {
        // Drops four arguments that the native create receives: fittingStateClientFactory,
        // analyticsLogger, timerFactory and infoAccess.
        return new RemoteControlEngineStandIn(appLogger, dispatcher, sequentialDispatchQueueHandler, dataStore);
    }
}
