/*
 * Builds runtime objects from an UpdateConfiguration: the phone context attached to analytics, and
 * the firmware provider that matches the configured repository type. Each call creates new
 * objects, so a caller that needs one shared provider must keep the returned instance.
 */
package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.datalogging.PhoneInfoProvider
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsPhoneContext
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareProvider
import com.galvemex.firmwareupdate.firmwareproviders.local.EmbeddedImageContentProvider
import com.galvemex.firmwareupdate.firmwareproviders.local.LocalFirmwareImageProvider
import com.galvemex.firmwareupdate.firmwareproviders.remote.RemoteFirmwareProvider
import com.galvemex.firmwareupdate.firmwareproviders.remote.RemoteFirmwareProviderLogger
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.network.FirmwareUpdateApi

internal fun UpdateConfiguration.toAnalyticsPhoneContext(
    phoneInfoProvider: PhoneInfoProvider,
): AnalyticsPhoneContext = AnalyticsPhoneContext(
    phoneOperatingSystem = phoneInfoProvider.getOsName(),
    phoneModel = phoneInfoProvider.getPhoneModel(),
    phoneOperatingSystemVersion = phoneInfoProvider.getOsVersion(),
    phoneBatteryLevel = currentMobileBatteryPercentage().toFloat(),
    phoneNetworkType = networkType(),
)

internal fun UpdateConfiguration.getFirmwareProvider(logService: LogService): FirmwareProvider =
    when (val repoType = this.repoType) {
        is UpdateConfiguration.RepositoryType.Local -> {
            LocalFirmwareImageProvider(
                embeddedImageContentProvider = EmbeddedImageContentProvider(repoType.assetManager),
                logService = logService,
            )
        }
        is UpdateConfiguration.RepositoryType.Remote -> {
            RemoteFirmwareProvider(
                firmwareUpdateApi = FirmwareUpdateApi.create(
                    repoType.configuration,
                    logService
                ),
                remoteFirmwareProviderLogger = RemoteFirmwareProviderLogger(logService)
            )
        }
    }
