package com.galvemex.mobileapps.userinterface.settings.usage

import android.content.Context
import android.os.Looper
import androidx.databinding.Observable
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.WearingTimeServiceObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The usage screen's view model, on stand-in services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsageViewModelBaseTest {

    @Test
    fun anFxMonitorChangeRefreshesBothTheSwitchAndItsVisibility() {
        val fxObservers = mutableListOf<FxMonitorServiceObserver>()
        val fxMonitor = object : FxMonitorService() {
            override fun setEnabledAsync(enabled: Boolean) = Unit
            override fun registerObserverAsync(observer: FxMonitorServiceObserver) {
                fxObservers.add(observer)
            }
            override fun unregisterObserverAsync(observer: FxMonitorServiceObserver) = Unit
        }
        val container = Container().apply { registerSingletonInstance(RuntimeEnvironment.getApplication(), Context::class.java) }
        val viewModel = UsageViewModelBase(ActivityManager(container), Battery(), Wearing(), Logger(), fxMonitor, NoConnections())
        val changed = mutableSetOf<Int>()
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed.add(propertyId)
            }
        })
        viewModel.registerObservers()

        fxObservers.single().onStateChanged(true, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.isEMonitoringEnabled)
        assertEquals(setOf(BR.eMonitoringEnabled, BR.eMonitoringVisible), changed)
    }

    private class Battery : BatteryStateService() {
        override fun registerObserverAsync(observer: BatteryStateServiceObserver) = Unit
        override fun unregisterObserverAsync(observer: BatteryStateServiceObserver) = Unit
    }

    private class Wearing : WearingTimeService() {
        override fun registerObserverAsync(observer: WearingTimeServiceObserver) = Unit
        override fun unregisterObserverAsync(observer: WearingTimeServiceObserver) = Unit
    }

    private class Logger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: ArrayList<LogLevel>) = Unit
        override fun getExcludeFilter() = ArrayList<LogLevel>()
        override fun log(level: LogLevel, logLine: String) = Unit
    }

    private class NoConnections : ConnectionService() {
        override fun connectAsync() = Unit
        override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver) = Unit
        override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver) = Unit
        override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver) = Unit
        override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver) = Unit
        override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) = Unit
        override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) = Unit
        override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) = Unit
        override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) = Unit
    }
}
