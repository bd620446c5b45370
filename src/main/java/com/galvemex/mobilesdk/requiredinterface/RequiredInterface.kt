package com.galvemex.mobilesdk.requiredinterface

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultAnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultLogger
import com.galvemex.mobilesdk.services.common.internal.ServiceProvider
import com.galvemex.mobilesdk.services.common.internal.ServiceProviderImpl
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant

/**
 * Specifies the configuration of the SDK.
 *
 * @param context The app's context.
 * @param handler The handler on which to schedule the SDKs callbacks. Defaults to a handler with main looper.
 * @param infoRepository The info repository containing the info.xml dataset describing the products supported by the application. Defaults to a [DefaultInfoRepository] created with [context].
 * @param logger Used to inject a logger. Defaults to [DefaultLogger].
 * @param analyticsLogger Used to inject an analytics logger. Defaults to [DefaultAnalyticsLogger].
 * @param fittingStateClientConfiguration Used to inject a configuration for the [FittingStateClient]
 * @param consentProvider Used to inject a consent provider.
 * @param blockBimodalDevices Whether to block bimodal mode related products. Defaults to true.
 * @param developmentHdSupport Whether to enable HD streaming support.
 * @param networkConfig The config specific to network interface.
 * @param mobileCoreVariant Used to specify the variant of the MobileCore SDK to be instantiated.
 * @param serviceProvider Used to inject internal services. Defaults to [ServiceProviderImpl].
 */
class RequiredInterface internal constructor(
    val context: Context,
    val handler: Handler = Handler(Looper.getMainLooper()),
    val infoRepository: InfoRepository = DefaultInfoRepository(
        context
    ),
    val logger: Logger = DefaultLogger(),
    val analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
    val fittingStateClientConfiguration: FittingStateClientConfiguration,
    val consentProvider: ConsentProvider,
    val blockBimodalDevices: Boolean = true,
    val developmentHdSupport: Boolean = false,
    val networkConfig: NetworkConfig,
    val mobileCoreVariant: MobileCoreVariant,
    internal val serviceProvider: ServiceProvider =
        ServiceProviderImpl()
) {
    /**
     * Creates the configuration with HD streaming support disabled.
     */
    constructor(
        context: Context,
        handler: Handler = Handler(Looper.getMainLooper()),
        infoRepository: InfoRepository = DefaultInfoRepository(
            context
        ),
        logger: Logger = DefaultLogger(),
        analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
        fittingStateClientConfiguration: FittingStateClientConfiguration,
        consentProvider: ConsentProvider,
        blockBimodalDevices: Boolean = true,
        networkConfig: NetworkConfig,
        mobileCoreVariant: MobileCoreVariant
    ) : this(
        context,
        handler,
        infoRepository,
        logger,
        analyticsLogger,
        fittingStateClientConfiguration,
        consentProvider,
        blockBimodalDevices,
        false,
        networkConfig,
        mobileCoreVariant
    )
}
