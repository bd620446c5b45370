/*
 * Holds what an update run needs: where firmware comes from, battery minimums, a language code,
 * and two functions that supply the current phone battery level and network type whenever they are
 * called. Construction checks both battery minimums against fixed floors before the object exists.
 * A Remote source carries the backend endpoint, keys and a callback-based token supplier.
 */
package com.galvemex.firmwareupdate.model

import android.content.res.AssetManager
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import java.net.URL

public data class UpdateConfiguration(
    val repoType: RepositoryType,
    val minMobileBatteryPercentage: Float,
    val minHiBatteryPercentage: Float,
    val languageCode: String,
    val currentMobileBatteryPercentage: () -> Float,
    val networkType: () -> NetworkType,
) {

    /**
     * Local and Remote have internal constructors, so only code inside this module can create
     * either repository source.
     */
    public sealed class RepositoryType {
        public class Local internal constructor(
            internal val assetManager: AssetManager
        ) : RepositoryType()

        public class Remote internal constructor(
            internal val configuration: BackendConfiguration
        ) : RepositoryType()
    }

    public data class BackendConfiguration(
        val baseEndpoint: URL,
        val apiKey: String,
        val userAgent: String,
        val authToken: (callback: (ResponseResult<String, FirmwareUpdateError>) -> Unit) -> Unit,
    )

    /**
     * Runs on every construction and copy; for example a phone minimum of 15 fails the 20 floor
     * and hands validateArgument a MinMobileBatteryPercentageBelowThreshold(20) error.
     */
    init {
        validateArgument(
            condition = minMobileBatteryPercentage >= MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD,
            errorProvider = { FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold(MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD) }
        )

        validateArgument(
            condition = minHiBatteryPercentage >= MIN_HI_BATTERY_PERCENTAGE_THRESHOLD,
            errorProvider = { FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold(MIN_HI_BATTERY_PERCENTAGE_THRESHOLD) }
        )
    }

    /**
     * Floors are inclusive: a minimum exactly equal to 20 or 10 passes.
     */
    public companion object {
        public const val MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD: Float = 20F
        public const val MIN_HI_BATTERY_PERCENTAGE_THRESHOLD: Float = 10F
    }
}
