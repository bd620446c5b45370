/*
 * Turns discovery lifecycle and per-device events into formatted log lines for the injected
 * Logger, each at a level matching its weight: info for start, stop and disposal, error for
 * failures, debug for routine device events and verbose for descriptors. Device messages open with
 * the Bluetooth address in brackets. Device ages are reported in whole seconds, measured against
 * the system clock when the message is built. The class holds no state beyond the logger.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.i
import com.galvemex.mobilecore.loggers.v
import javax.inject.Inject

class DiscoveryLogger @Inject constructor(private val logger: Logger) {
    fun logDiscoveryStarted() = logger.i { "$TAG Started" }

    fun logDiscoveryStopped() = logger.i { "$TAG Stopped" }

    /**
     * Only the throwable's message is logged, and that message may be null; logReadDeviceInfoError
     * logs the full stack trace instead.
     */
    fun logDiscoveryStoppedWithError(throwable: Throwable) =
        logger.e { "$TAG Stopped with error: ${throwable.message}" }

    fun logDiscoveryPaused() = logger.d { "$TAG Paused" }

    fun logDiscoveryPauseNotStarted() = logger.d { "$TAG Trying to pause, but Discovery is not started" }

    fun logDiscoveryResumed() = logger.d { "$TAG Resumed" }

    fun logDiscoveryResumeNotStarted() = logger.d { "$TAG Trying to resume, but Discovery is not started" }

    fun logStartingReadDeviceInfo(address: String, tries: Int) =
        logger.d { "[$address]$TAG Reading name and descriptor from device on try #$tries" }

    fun logReadDeviceInfoSuccess(device: DiscoveredDevice) {
        logger.d {
            // A device whose errorInDiscovery is non-null is still reported as new, but flagged as
            // NOT supported.
            val isSupportStatement = if (device.errorInDiscovery != null) {
                " NOT supported"
            } else {
                ""
            }
            "[${device.bluetoothAddress}]$TAG New$isSupportStatement device ${device.bluetoothName} found"
        }
        logger.v { "[${device.bluetoothAddress}]$TAG ${device.deviceDescriptor}\"" }
    }

    fun logReadDeviceInfoError(deviceAddress: String, error: Throwable, tries: Int) {
        logger.e {
            "[${deviceAddress}]$TAG " +
                    "Reading name and descriptor from device finished with error on try #$tries: ${error.stackTraceToString()}"
        }
    }

    fun logDeviceRemoved(device: DiscoveredDeviceImpl) {
        logger.d {
            val lastTimeSeen = secondsUntilNow(device.lastTimeSeenMillis)
            "[${device.bluetoothAddress}]$TAG Device removed from the Discovered devices list. Last time seen was ${lastTimeSeen}s ago"
        }
    }

    fun logDeviceRemovedWhileInitialising(address: String, lastTimeSeenMillis: Long) {
        logger.d {
            val lastTimeSeen = secondsUntilNow(lastTimeSeenMillis)
            "[$address]$TAG Device removed from the Advertisement processor. Last time seen was ${lastTimeSeen}s ago"
        }
    }

    fun logDeviceRemovedMaxTries(address: String, tries: Int) {
        logger.d { "[$address]$TAG Device removed from the Advertisement processor after $tries tries" }
    }

    /**
     * An empty list is reported as the allow list being cleared rather than as an empty bracket
     * pair.
     */
    fun logAllowListSet(allowList: List<String>) {
        logger.d {
            allowList.takeIf { it.isNotEmpty() }?.let {
                "Allow list is set to [${it.joinToString(", ")}]"
            } ?: "Allow list cleared"
        }
    }

    fun logDeviceIgnored(address: String, name: String?, allowListEnabled: Boolean) {
        logger.d {
            // When the allow list is not enabled, the only reason given is the test-device one.
            val reason = allowListEnabled.takeIf { it }?.let { "is not in the allow list" }
                ?: "is a CIT test device"

            "[$address] Device $name found but ignored because $reason"
        }
    }

    fun logDisposed() = logger.i { "DiscoveryService disposed successfully" }

    /**
     * Integer division truncates the elapsed time, so 2999 ms since last seen is reported as 2 s.
     */
    private fun secondsUntilNow(millis: Long) = (
            (System.currentTimeMillis() - millis)
                    / 1000).toInt()
}

/**
 * Most messages here use this prefix; logAllowListSet, logDeviceIgnored and logDisposed leave it
 * out.
 */
private const val TAG = "Discovery:"
