/*
 * Serves the user's health profile and its dated history from a DataCoordinator, and pushes the
 * current profile to devices known to the DeviceManager. Reads go straight to the coordinator.
 * History writes, history deletes and device pushes run as coroutines on a scope built from the
 * given context, and each history operation reports back through a completion callback with a
 * HealthError or null. At construction the service registers an observer, so each device that
 * connects receives the current profile. A written history is validated before it is stored, and
 * after a successful overwrite its newest entry is sent to all known devices.
 */
package com.galvemex.health.device

import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.component.exception.InvalidDateException
import com.galvemex.health.component.service.HealthProfileProviding
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.getDate
import com.galvemex.health.utils.getInstant
import com.galvemex.health.utils.toInstant
import java.time.Instant
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class HealthProfileService(
    context: CoroutineContext,
    internal val deviceManager: DeviceManager,
    internal val coordinator: DataCoordinator
) : HealthProfileProviding {
    /**
     * Every launch below runs with the dispatcher and Job of the supplied context.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(context)
    private val deviceConnectionObserver = object : DeviceConnectionObserver {
        override fun onConnected(device: HCHealthDevice) {
            // Only the device that just connected gets the current profile, and the send runs
            // asynchronously.
            sendCurrentHealthProfileToDevice(device.serialNumber)
        }

        override fun onDisconnected(device: HCHealthDevice) {}
    }

    override var userProfile: HealthProfile?
        get() = coordinator.getCurrentHealthProfile()?.profile
        set(value) {
            // The save blocks the caller until it finishes, so the getter sees the new value right
            // away. The device send after it is fire-and-forget, and its outcome never reaches the
            // setter's caller.
            runBlocking { coordinator.saveHealthProfile(value) }
            coroutineScope.launch {
                coordinator.sendHealthProfileToDevices(value, deviceManager.devicesInfo.map { it.serialNumber })
            }
        }

    override fun getHealthProfile(date: Date): HealthProfile? {
        // This returns null when the coordinator has no entry covering that instant.
        return coordinator.getHealthProfileOn(date.getInstant())?.profile
    }

    override fun getHealthProfileHistory(completion: (Map<Date, HealthProfile?>) -> Unit) {
        coroutineScope.launch {
            completion(
                coordinator.getAllProfileHistory().associate { (profile, instant) -> instant.getDate() to profile }
            )
        }
    }

    override fun writeHealthProfileHistory(history: Map<Date, HealthProfile>, completion: (HealthError?) -> Unit) {
        coroutineScope.launch {
            val profileHistory = mutableMapOf<Instant, HealthProfile>()
            history.forEach { (date, profile) -> profileHistory[date.getInstant()] = profile }
            // Validation runs before the overwrite, so a history with a bad date stores nothing.
            val error = try {
                validateProfileHistory(profileHistory)
                coordinator.overwriteHealthProfileHistory(profileHistory)
                null
            } catch (e: Exception) {
                // Only an InvalidDateException from validation becomes InvalidArgument. Any other
                // failure, including one thrown by the overwrite, becomes InternalFailure.
                if (e is InvalidDateException) {
                    HealthError.InvalidArgument(HealthError.InvalidArgumentReason.IncorrectDate(e.messageOrEmpty()))
                } else {
                    HealthError.InternalFailure(e.messageOrEmpty())
                }
            }
            // The completion is called before the device push, so a failed send does not change
            // the result the caller already got.
            completion(error)

            if (error == null) {
                // The newest entry of the written history is sent to the devices
                val latestProfile = profileHistory.maxByOrNull { it.key }?.value
                coordinator.sendHealthProfileToDevices(latestProfile, deviceManager.devicesInfo.map { it.serialNumber })
            }
        }
    }

    override fun deleteHealthProfileHistory(preserveCurrentProfile: Boolean, completion: (HealthError?) -> Unit) {
        coroutineScope.launch {
            val error = try {
                coordinator.deleteProfileHistory(preserveCurrentProfile)
                // Devices are refreshed only when the current profile was not preserved. They then
                // receive whatever the coordinator now reports as current, which may be null.
                if (!preserveCurrentProfile) {
                    sendCurrentHealthProfileToAllDevices()
                }
                null
            } catch (e: Exception) {
                // A failure while sending to devices also lands here and is reported as
                // InternalFailure.
                HealthError.InternalFailure(e.messageOrEmpty())
            }
            completion(error)
        }
    }

    /**
     * This suspends in the caller's coroutine instead of launching on the service scope.
     */
    suspend fun sendCurrentHealthProfileToAllDevices() {
        coordinator.sendHealthProfileToDevices(
            coordinator.getCurrentHealthProfile()?.profile, deviceManager.devicesInfo.map { it.serialNumber }
        )
    }

    internal fun sendCurrentHealthProfileToDevice(serialNumber: String) {
        coroutineScope.launch {
            coordinator.sendHealthProfileToDevices(coordinator.getCurrentHealthProfile()?.profile, listOf(serialNumber))
        }
    }

    @Throws(InvalidDateException::class)
    fun validateProfileHistory(history: Map<Instant, HealthProfile>, now: Instant = Instant.now()) {
        history.forEach { pair ->
            val profile = pair.key
            // When the profile has no date of birth, birthday is null and only the future-date
            // check applies.
            val birthday = pair.value?.dateOfBirthInternal?.toInstant()
            when {
                profile > now -> "Profile creation date: '$profile' must be less than 'now' time point: '$now'"
                birthday != null && profile < birthday -> "Profile creation date: '$profile' must be bigger than date of birth, set in the profile: '$birthday'"
                else -> null
            }?.let { throw InvalidDateException(it) }
        }
    }

    init {
        // init runs after the property initializers, so the observer object already exists when it
        // is registered.
        deviceManager.registerObserver(deviceConnectionObserver)
    }
}
