/*
 * Checks what PairingCompletedViewModel.start does against two counting fakes. Connections counts
 * connectAsync calls, and Health counts syncWhenMetricsAvailableWithConnection calls. The tests
 * differ only in whether BLUETOOTH_CONNECT is granted or denied on the Robolectric application
 * shadow, and that is set before the view model is built. JUnit makes a new instance for each test
 * method, so both counters start at 0 every time. The config swaps in the plain Application class,
 * so Robolectric does not create the app's own application class.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.Manifest
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.ServiceStateDto
import com.galvemex.mobileapps.application.health.service.health.DataReceiver
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pairing completed screen: when it starts, the paired devices are connected and, where the
 * app may talk to them (BLUETOOTH_CONNECT on Android 12 and later), their health data is synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PairingCompletedScreenTest {

    /**
     * Both fakes are created fresh per test instance and passed straight into the view model.
     */
    private val connections = Connections()
    private val health = Health()

    @Test
    fun theCompletedScreenConnectsAndSyncsTheHealthData() {
        val context = RuntimeEnvironment.getApplication()
        // The grant must come before `start`, since the permission is part of what `start` decides
        // on.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)

        // One `start` call, so each count that rises must rise to exactly 1.
        PairingCompletedViewModel(context, connections, health).start()

        assertEquals(1, connections.connects)
        assertEquals(1, health.syncs)
    }

    @Test
    fun withoutTheConnectPermissionItOnlyConnects() {
        val context = RuntimeEnvironment.getApplication()
        // Denied explicitly, so the outcome does not depend on the shadow's default permission
        // state.
        shadowOf(context).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)

        PairingCompletedViewModel(context, connections, health).start()

        assertEquals(1, connections.connects)
        // Zero here and one in the other test means the sync call depends on the permission, while
        // the connect call does not.
        assertEquals(0, health.syncs)
    }

    /**
     * Only connectAsync does anything: it counts. The observer register and unregister calls are
     * ignored, so no connection state is ever reported back to the view model.
     */
    private class Connections : ConnectionService() {
        var connects = 0
        override fun connectAsync() {
            connects++
        }

        override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver?) = Unit
        override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver?) = Unit
        override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver?) = Unit
        override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver?) = Unit
        override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver?) = Unit
        override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver?) = Unit
        override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver?) = Unit
        override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver?) = Unit
    }

    private class Health : HealthManager {
        var syncs = 0
        override fun syncWhenMetricsAvailableWithConnection(
            metricsList: List<FitnessMetricCategory>,
            onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit,
            onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit
        ) {
            syncs++
        }

        /**
         * The getter throws NotImplementedError, so the declared type Nothing is never produced.
         */
        override val supportedMetricsFlow: Nothing get() = TODO()
        override var serviceStateFlow: StateFlow<ServiceStateDto>
            get() = TODO()
            set(_) = TODO()
        override fun initialize(onInitialized: (Boolean) -> Unit) = TODO()
        override fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) = TODO()
        override fun syncWhenMetricsAvailable(
            metricsList: List<FitnessMetricCategory>,
            onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit,
            onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit
        ) = TODO()
        override fun stopService(observerName: DataReceiver?) = TODO()
        override suspend fun getStepsCount(startDate: Date, endDate: Date): Nothing = TODO()
        override suspend fun getUserActivityData(startDate: Date, endDate: Date): Nothing = TODO()
    }
}
