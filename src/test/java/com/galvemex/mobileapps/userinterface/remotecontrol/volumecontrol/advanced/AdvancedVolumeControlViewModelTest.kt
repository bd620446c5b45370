/*
 * Checks the advanced volume control screen's view model inside a started app. The screen's
 * classes are registered in the app's container, and the view model is resolved from there. The
 * test collects navigation events on a coroutine scope of its own, then starts the view model and
 * registers its observers. Once the program carousel has filled in, it checks the automatic
 * program and that clicking settings navigates with the selected program in a bundle. After each
 * test the scope is cancelled and any started app is stopped.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced

import android.app.Application
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.ditutility.registerType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProviderImpl
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost.BoostConfigurationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawableImage
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The advanced volume control screen's view model, resolved from the started app's container with
 * the screen's classes registered as the app's configurator (AppProjectConfiguratorBase) registers
 * them, on the core's services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancedVolumeControlViewModelTest {

    /**
     * Set only after a test has started an app, so the teardown has nothing to stop when a test
     * fails earlier.
     */
    private var app: StartedApp? = null
    /**
     * Scope for the navigation collector. The SupervisorJob keeps a failing child from cancelling
     * the scope, and Default runs the collection off the main thread.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        // Cancelling the scope ends the collector launched by the test, which would otherwise
        // outlive it.
        screen.cancel()
        app?.stop()
    }

    /**
     * Every dependency the view model's constructor needs must be registered before the final
     * resolve call, because that call looks them all up.
     */
    private fun resolve(app: StartedApp): AdvancedVolumeControlViewModel {
        val container = app.container
        // Registers the object already resolvable as ActivityProvider again as ActivityManager, so
        // both types resolve to one instance. The cast needs that object to be an ActivityManager.
        container.registerSingletonInstance(container.resolve(ActivityProvider::class.java) as ActivityManager, ActivityManager::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        container.registerSingleton<TinnitusNoiserViewModel>()
        container.registerSingleton<ProgramProviderViewModel>()
        container.registerSingleton<BoostConfigurationManager>()
        container.registerType<RemoteControlValueUpdateLogHelper>()
        // Binds the CoroutineScopeProvider interface to CoroutineScopeProviderImpl, so classes
        // asking for the interface get the implementation.
        container.registerType(CoroutineScopeProviderImpl::class.java, CoroutineScopeProvider::class.java)
        container.registerSingleton<AppModeManager>()
        container.registerSingleton<SafetyPopUpDialogManager>()
        container.registerSingleton<AppearanceManager>()
        container.registerType<TouchSoundsDialogManager>()
        container.registerType<VolumeControlSliderViewModel>()
        container.registerSingleton<AppRatingManager>()
        container.registerSingleton<InsightsActivationNotificationRegisterer>()
        container.registerType<AdvancedVolumeControlViewModel>()
        return container.resolve(AdvancedVolumeControlViewModel::class.java)
    }

    /** The carousel shows the devices' programs, the automatic one first, with pictures by default. */
    @Test
    fun theCarouselShowsTheDevicesProgramsAndSettingsOpensTheSelectedOne() {
        val app = StartedApp().also { this.app = it }
        val viewModel = resolve(app)
        val events = mutableListOf<NavigationEvent>()
        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it is
        // subscribed before start or the settings click can emit anything.
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.navigationEvents.collect { events.add(it) } }
        viewModel.start()
        viewModel.registerObservers()

        // Program list and selection are filled asynchronously after start and registerObservers,
        // so the test waits for at least two carousel items and a selected program.
        awaitTrue { viewModel.programList.value.size >= 2 && viewModel.selectedProgram.value != null }
        // The legacy list and the carousel list are read in the same order, so their first entries
        // must describe the same automatic program.
        val automatic = viewModel.programLegacyList.value.first()
        val item: CarouselItem = viewModel.programList.value.first()
        assertEquals(ProgramType.AUTO, automatic.programInstanceKey.programType)
        assertEquals(automatic.keyName, item.keyName)
        assertTrue(item.isAutomaticProgram)
        assertFalse(item.isManagePrograms)
        // The automatic program's own drawable shows up as the item's image, so pictures are on by
        // default.
        assertEquals(automatic.toDrawableImage(), item.imageRes)

        viewModel.onClickSettings()
        awaitTrue { events.isNotEmpty() }
        // single fails if the click emitted more than one event, and the cast fails unless it is a
        // navigation that carries a bundle.
        val settings = events.single() as NavigationEvent.NavigateWithBundle
        assertEquals(R.id.navigation_program_customisation, settings.actionId)
        // The bundle holds the selected carousel item as a Serializable under the key
        // selectedProgram.
        val selected = settings.bundle.getSerializable("selectedProgram") as CarouselItem
        assertEquals(viewModel.selectedProgram.value!!.keyName, selected.keyName)
        assertFalse(selected.isOptionalProgram)
        // Observers are unregistered before stop, the reverse of the start order above.
        viewModel.unregisterObservers()
        viewModel.stop()
    }
}
