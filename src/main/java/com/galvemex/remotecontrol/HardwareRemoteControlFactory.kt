/*
 * Builds a RemoteControl for the hardware variant. The caller's logger, analytics and
 * info-database accesses are wrapped in implementation classes and handed to a CppBootstrapper,
 * together with a new dispatcher, dispatch queue, timer factory and Context-backed data store. The
 * bootstrapper is bootstrapped with false and then asked for the remote-control, preset-kit and
 * tuning services. Those services are combined with a preset factory and a migration handler into
 * a RemoteControlImpl. The same logger, analytics logger and data store objects are shared by the
 * bootstrapper and by everything built after it.
 */
package com.galvemex.remotecontrol

import android.content.Context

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
 * Factory for creating an instance of the Hardware [RemoteControl] platform.
 */
class HardwareRemoteControlFactory : RemoteControlFactory() {

    override fun create(
        appLoggerAccess: AppLoggerAccess,
        analyticsLoggerAccess: AnalyticsLoggerAccess,
        infoDbAccess: InfoDbAccess,
        webApiClientConfigProvider: WebApiClientConfigProvider,
        handlerProvider: HandlerProvider,
        context: Context,
    ): RemoteControl {
        // These three wrappers are made once per call and reused below, so the bootstrapper,
        // MigrationHandler and RemoteControlImpl all work on the same instances.
        val appLoggerImpl = AppLoggerImpl(appLoggerAccess)
        val analyticsLoggerImpl = AnalyticsLoggerImpl(analyticsLoggerAccess)
        val dataStoreImpl = DataStoreImpl(context)

        // The dispatcher, queue handler and timer factory are created inline and kept by no other
        // object in this method; the web API config reaches the bootstrapper only through the
        // fitting-state client factory.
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

        // Every service below is resolved after this call, and the false argument is the only
        // point where this method differs from the emulation factory's create.
        internalCppBootstrapper.bootstrap(false)

        val internalRemoteControlService = internalCppBootstrapper.resolveRemoteControlService()
        val internalPresetKitService = internalCppBootstrapper.resolvePresetKitService()
        // The preset factory draws on the preset-kit and tuning services straight from the
        // bootstrapper.
        val presetFactory = PresetFactoryImpl(
            internalCppBootstrapper.resolvePresetKitService(),
            internalCppBootstrapper.resolveTuningService()
        )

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

        // Nothing is cached in the factory, so each call yields a new RemoteControlImpl backed by
        // its own bootstrapper.
        return remoteControl
    }
}
