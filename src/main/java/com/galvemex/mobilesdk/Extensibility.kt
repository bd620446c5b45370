/*
 * Adds helpers for using MobileCore Device objects directly with the pairing service, plus factory
 * functions that build a RequiredInterface. Adding a device works only on the concrete
 * PairingServiceImpl. Removing a device first maps the Device to a PairedDevice by serial number,
 * then hands off to removePairedDevice. Both factories share the same defaults: a main-looper
 * handler, a context-based info repository, the default loggers, bimodal blocking on and
 * development HD support off. The Lds variant also appends an LdsServiceProvider.
 */
package com.galvemex.mobilesdk

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.DefaultInfoRepository
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultAnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultLogger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.ServiceProviderImpl
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.pairing.internal.PairingServiceImpl

/**
 * Extensibility-related Extensions and convenience functions
 */

val PairedDevice.mobileCoreDevice: Device?
    get() = mcDevice

/**
 * Add a MobileCore Device to a PairingService
 */
fun PairingService.addMcDevice(mcDevice: Device) {
    // The type check is needed because addPairedDeviceSync exists only on the implementation; any
    // other PairingService implementation gets an Unsupported InvalidRequest exception rather than
    // a silent no-op.
    if(this is PairingServiceImpl) {
        this.throwIfDisposed()
        this.addPairedDeviceSync(mcDevice)
    } else {
        throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported("addMcDevice() is only available on PairingServiceImpl")))
    }
}

/**
 * Remove a provided MobileCore Device from PairingService
 *
 * @param result Closure invoked when operation is completed
 */
fun PairingService.removeMcDevice(
    mcDevice: Device,
    removeRemoteControlData: Boolean = true,
    result: ((AsyncResult<Unit, SMError>) -> Unit)?
) {
    // Matching uses only the serial number, and the first hit is taken from the current value of
    // pairedDevices. For example, a Device whose descriptor serial is "A1" selects the
    // PairedDevice whose serialNumber is "A1"; no match gives null.
    val pairedDevice = this.pairedDevices.value.firstOrNull { it.serialNumber == mcDevice.descriptor.serialNumber }
    // When nothing matches, the caller receives a DeviceNotPaired InvalidArgument failure naming
    // the serial; if result is null, nothing is reported at all.
    pairedDevice?.let {
        // A null result becomes an empty lambda, so removePairedDevice always receives a callback
        // even when the caller passed none.
        removePairedDevice(pairedDevice, removeRemoteControlData, result ?: {})
    } ?: result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("No PairedDevice found with serial number ${mcDevice.descriptor.serialNumber}"))))
}

/**
 * Convenience extension for getting the MobileCoreController instance from GalvemexMobile.
 */
fun GalvemexMobile.getLegacyMobileCoreController(): MobileCoreController = legacyMobileCore

/**
 * Builds a RequiredInterface from the standard constructor arguments only. Callers must supply the
 * fitting-state configuration, consent provider, network config and core variant; every other
 * argument has a default.
 */
fun requiredInterfaceOf(
    context: Context,
    handler: Handler = Handler(Looper.getMainLooper()),
    infoRepository: InfoRepository = DefaultInfoRepository(context),
    logger: Logger = DefaultLogger(),
    analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
    fittingStateClientConfiguration: FittingStateClientConfiguration,
    consentProvider: ConsentProvider,
    blockBimodalDevices: Boolean = true,
    developmentHdSupport: Boolean = false,
    networkConfig: NetworkConfig,
    mobileCoreVariant: MobileCoreVariant
): RequiredInterface = RequiredInterface(
    context,
    handler,
    infoRepository,
    logger,
    analyticsLogger,
    fittingStateClientConfiguration,
    consentProvider,
    blockBimodalDevices,
    developmentHdSupport,
    networkConfig,
    mobileCoreVariant,
)

/**
 * Takes the same parameters and defaults as requiredInterfaceOf, but appends an LdsServiceProvider
 * around a fresh ServiceProviderImpl. That provider gets the same logger and variant that go into
 * the RequiredInterface.
 */
fun requiredInterfaceLdsOf(
    context: Context,
    handler: Handler = Handler(Looper.getMainLooper()),
    infoRepository: InfoRepository = DefaultInfoRepository(context),
    logger: Logger = DefaultLogger(),
    analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
    fittingStateClientConfiguration: FittingStateClientConfiguration,
    consentProvider: ConsentProvider,
    blockBimodalDevices: Boolean = true,
    developmentHdSupport: Boolean = false,
    networkConfig: NetworkConfig,
    mobileCoreVariant: MobileCoreVariant
): RequiredInterface = RequiredInterface(
    context,
    handler,
    infoRepository,
    logger,
    analyticsLogger,
    fittingStateClientConfiguration,
    consentProvider,
    blockBimodalDevices,
    developmentHdSupport,
    networkConfig,
    mobileCoreVariant,
    LdsServiceProvider(
        ServiceProviderImpl(),
        context,
        logger,
        mobileCoreVariant,
    )
)
