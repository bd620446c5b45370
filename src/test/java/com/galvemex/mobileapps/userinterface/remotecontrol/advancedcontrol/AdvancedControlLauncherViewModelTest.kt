/*
 * Starts a StartedApp in demo mode and copies several of its services into a new container, where
 * the equalizer service is a fake. It then resolves AdvancedControlLauncherViewModel from that
 * container, so the view model runs on the live app's connection but reads equalizer state only
 * from the test. The test initialises and starts the view model and checks the tint before
 * connecting. After `connect` it waits for the devices, pushes equalizer states through the fake's
 * observer, and waits for the flat flag to follow each one. The app is kept in a field so `stop`
 * can shut it down after every test.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.app.Application
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.OnFinishedReceiver
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The advanced controls button of the remote control: grey until a device is connected, then
 * accented while the equalizer is changed from its nominal values. Resolved as the app's
 * configurator registers it, on the started app's connection (to the demo devices) and an equalizer service that reports
 * to the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancedControlLauncherViewModelTest {

    /**
     * Stays null if the test fails before starting the app, and `stop` then does nothing.
     */
    private var app: StartedApp? = null
    private val equalizer = Equalizer()

    @After
    fun stop() {
        app?.stop()
    }

    @Test
    fun theButtonIsAccentedWhileTheConnectedDevicesEqualizerIsChanged() {
        // `also` stores the app in the field before any later step can throw, so `stop` still
        // finds it.
        val app = StartedApp(demo = true).also { this.app = it }
        val container = Container()
        // Registers the very instance the app resolves, under the same type, so the view model
        // shares the app's live services and does not get new ones.
        fun <T : Any> take(type: Class<T>) = container.registerSingletonInstance(app.container.resolve(type), type)
        take(PlatformLogger::class.java)
        take(ConnectionService::class.java)
        take(AdvancedControlAvailabilityService::class.java)
        // The cast throws if the app's ActivityProvider is not an ActivityManager; the view model
        // gets it under the ActivityManager type.
        container.registerSingletonInstance(app.container.resolve(ActivityProvider::class.java) as ActivityManager, ActivityManager::class.java)
        // The fake takes the place of the app's equalizer service, so only `report` changes the
        // equalizer state the view model sees.
        container.registerSingletonInstance(equalizer as XDomainEqualizerService, XDomainEqualizerService::class.java)
        // Resolved once; the `resolve` below builds it from the registrations above.
        container.registerSingleton<AdvancedControlLauncherViewModel>()
        val viewModel = container.resolve(AdvancedControlLauncherViewModel::class.java)
        // `initializeViews` comes before `start`, and `start` is what registers the equalizer
        // observer that `report` needs.
        viewModel.initializeViews()
        viewModel.start()
        assertEquals(R.color.disabledGray, viewModel.iconTint)

        app.connect()
        // The connection comes up asynchronously, so the test waits for ready devices before it
        // pushes equalizer state.
        awaitTrue { viewModel.areDevicesReady }
        // Bass at 2 against a nominal 0: one band is off its nominal value, so the equalizer is
        // not flat.
        equalizer.report(current = 2)
        awaitTrue { !viewModel.isEqualizerFlat }
        assertEquals(R.color.colorAccent, viewModel.iconBackgroundTint)

        // Every band back at its nominal 0, so the equalizer is flat again.
        equalizer.report(current = 0)
        awaitTrue { viewModel.isEqualizerFlat }
        assertEquals(R.color.colorAccent, viewModel.iconTint)
        viewModel.stop()
    }

    /**
     * Keeps the observer the view model registers; the commands do nothing, so the reported state
     * changes only through `report`.
     */
    private class Equalizer : XDomainEqualizerService() {
        var observer: XDomainEqualizerServiceObserver? = null

        /** Both devices report three bands, the bass at [current] and its nominal value at 0. */
        fun report(current: Int) {
            // The same band list is reported for both sides, so both devices agree.
            val bands = arrayListOf(DiscreteRange(current, 0, -6, 6), DiscreteRange(0, 0, -6, 6), DiscreteRange(0, 0, -6, 6))
            val can = CanExecuteState(true, true)
            // `observer!!` throws unless the view model has registered; the report covers both
            // sides, with the default preset category and no presets.
            observer!!.onStateChanged(Sides.BOTH, bands, bands, ProgramPresets(PresetCategory.DEFAULT, arrayListOf()), can, can)
        }

        override fun setBandsStepsAsync(side: ActionSide?, xdomEqualizerBands: java.util.ArrayList<Byte>?) = Unit
        override fun previewBandsStepsAsync(side: ActionSide?, xdomEqualizerBands: java.util.ArrayList<Byte>?) = Unit
        override fun resetAsync(resetCallback: OnFinishedReceiver?) = Unit
        override fun registerObserverAsync(observer: XDomainEqualizerServiceObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: XDomainEqualizerServiceObserver?) = Unit
    }
}
