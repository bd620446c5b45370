/*
 * Builds a RemoteControl for the emulation variant by wiring the same objects as the hardware
 * factory, differing only in the true passed to bootstrap. The caller's logger, analytics and
 * info-database accesses are wrapped and given to a CppBootstrapper, together with a new
 * dispatcher, queue handler, timer factory and Context-backed data store. After bootstrapping, the
 * remote-control, preset-kit and tuning services are resolved and assembled with a preset factory
 * and a migration handler into a RemoteControlImpl.
 */
package com.galvemex.remotecontrol.emulation

import android.content.Context

import com.galvemex.remotecontrol.CppBootstrapper
import com.galvemex.remotecontrol.RemoteControlFactory
import com.galvemex.remotecontrol.glue.remotecontrol.DispatcherGlue
import com.galvemex.remotecontrol.implementation.RemoteControlImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactoryImpl
import com.galvemex.remotecontrol.implementation.migration.MigrationHandler
import com.galvemex.remotecontrol.implementation.remotecontrol.AnalyticsLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.AppLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.FittingStateClientFactoryImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.InfoDbAccessImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.SequentialDispatchQueueHandlerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.TimerFactoryImpl
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.WebApiClientConfigProvider

/**
 * Factory for creating an instance of the Emulation [RemoteControl] platform.
 */
class EmulationRemoteControlFactory : RemoteControlFactory() {

    override fun create(
        appLoggerAccess: AppLoggerAccess,
        analyticsLoggerAccess: AnalyticsLoggerAccess,
        infoDbAccess: InfoDbAccess,
        webApiClientConfigProvider: WebApiClientConfigProvider,
        handlerProvider: HandlerProvider,
        context: Context,
    ): RemoteControl {
        // These wrappers are built once per call and shared: the app logger and data store go to
        // both the bootstrapper and RemoteControlImpl, and the analytics logger goes to the
        // bootstrapper, the fitting-state client factory and MigrationHandler.
        val appLoggerImpl = AppLoggerImpl(appLoggerAccess)
        val analyticsLoggerImpl = AnalyticsLoggerImpl(analyticsLoggerAccess)
        val dataStoreImpl = DataStoreImpl(context)

        // The dispatcher, queue handler and timer factory are created inline and kept by no other
        // object here, and the info-database access is wrapped just for this bootstrapper.
        val internalCppBootstrapper = CppBootstrapper.create(
            FittingStateClientFactoryImpl(webApiClientConfigProvider, analyticsLoggerImpl),
            appLoggerImpl,
            analyticsLoggerImpl,
            DispatcherGlue(),
            SequentialDispatchQueueHandlerImpl(),
            dataStoreImpl,
            TimerFactoryImpl(),
            InfoDbAccessImpl(infoDbAccess)
        )

        // The true argument is the only line where this method differs from the hardware factory's
        // create; all resolve calls come after it.
        internalCppBootstrapper.bootstrap(true)

        val internalRemoteControlService = internalCppBootstrapper.resolveRemoteControlService()
        val internalPresetKitService = internalCppBootstrapper.resolvePresetKitService()
        // The preset factory takes the preset-kit and tuning services directly from the
        // bootstrapper rather than from the locals above.
        val presetFactory = PresetFactoryImpl(
            internalCppBootstrapper.resolvePresetKitService(),
            internalCppBootstrapper.resolveTuningService()
        )

        // MigrationHandler gets the Context and the shared analytics logger and is then passed
        // into RemoteControlImpl along with the resolved services.
        val migrationHandler = MigrationHandler(context, analyticsLoggerImpl)
        val remoteControl = RemoteControlImpl(
            internalRemoteControlService,
            internalPresetKitService,
            presetFactory,
            handlerProvider,
            appLoggerImpl,
            dataStoreImpl,
            migrationHandler
        )

        // The factory keeps no state, so every call returns a new RemoteControlImpl with its own
        // bootstrapper and data store.
        return remoteControl
    }
}
