/*
 * Connects the app's dependency container to the mobile SDK. configure registers InfoDbGlue as the
 * singleton behind InfoAccessPoint. postConfigure then resolves the Context, that access point,
 * the platform logger and the analytics logger, and wraps them in the adapters from the mobilesdk
 * package. It passes them, with one background Handler, to the SDK's configure entry point.
 */
package com.galvemex.mobileapps.glue

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.glue.mobilesdk.AnalyticsLoggerImpl
import com.galvemex.mobileapps.glue.mobilesdk.ConsentProvider
import com.galvemex.mobileapps.glue.mobilesdk.DefaultFittingStateClientConfiguration
import com.galvemex.mobileapps.glue.mobilesdk.InfoDbGlue
import com.galvemex.mobileapps.glue.mobilesdk.InfoRepositoryGlue
import com.galvemex.mobileapps.glue.mobilesdk.LogServiceImpl
import com.galvemex.mobileapps.glue.mobilesdk.NetworkConfigImpl
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.requiredInterfaceLdsOf
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant

class ProjectConfigurator : AbstractContainerConfigurator() {

    override fun configure(registrar: ContainerRegistrar) {
        // use this class to setup your implementation of this services interface and register it here:
        registrar.registerSingleton(InfoDbGlue::class.java, InfoAccessPoint::class.java)
    }

    /**
     * Relies on configure having registered InfoAccessPoint, so resolving it here yields the
     * InfoDbGlue singleton. A null resolver or an unregistered Context fails fast with
     * IllegalStateException.
     */
    override fun postConfigure(
        containerResolver: ContainerResolver?,
        containerRegistrar: ContainerRegistrar?
    ) {
        super.postConfigure(containerResolver, containerRegistrar)
        val context = containerResolver?.resolve(Context::class.java) ?: throw IllegalStateException("Context should be registered the container")
        val infoAccessPoint = containerResolver.resolve(InfoAccessPoint::class.java)
        val platformLogger = containerResolver.resolve(PlatformLogger::class.java)
        // The !! assertions throw NullPointerException if the container lacks InfoAccessPoint or
        // PlatformLogger. After that, platformLogger is smart-cast to non-null, so later uses need
        // no assertion.
        val infoRepository = InfoRepositoryGlue(infoAccessPoint!!, platformLogger!!)
        val analyticsV2Logger = containerResolver.resolve(AnalyticsLogger::class.java)
        // One configuration instance feeds both the fitting-state client and NetworkConfigImpl's
        // token setup, so both see the same token configuration.
        val clientConfig = DefaultFittingStateClientConfiguration()
        val anlLogger = AnalyticsLoggerImpl(analyticsV2Logger!!, platformLogger)
        val logger = LogServiceImpl(platformLogger)
        // The same Handler goes to the SDK and to NetworkConfigImpl, whose auth token is built
        // with it.
        val handler = createSdkHandler()

        val requiredInterface = requiredInterfaceLdsOf(
            context = context,
            handler = handler,
            infoRepository = infoRepository,
            logger = logger,
            analyticsLogger = anlLogger,
            fittingStateClientConfiguration = clientConfig,
            consentProvider = ConsentProvider(),
            networkConfig = NetworkConfigImpl(context, clientConfig.tokenConfiguration, handler),
            mobileCoreVariant = MobileCoreVariant.LEGACY
        )
        // use this method to configure the Galvemex library units:
        GalvemexMobile.configure(requiredInterface)
    }

    private fun createSdkHandler(): Handler {
        val handlerThread = HandlerThread("Sdk handler thread")
        // The thread must be started first, because its looper only exists once the thread runs.
        handlerThread.start()
        return Handler(handlerThread.looper)
    }
}
