/*
 * Builds OptionalAppProgramListViewModel from a container that copies the started app's logging,
 * storage, connection and program services. The optional program service is replaced with one that
 * records adds, removes and the program made active. The test waits for the app's two programs and
 * makes the non-automatic one active. It then reports two optional programs through the captured
 * observer: music, not yet added, and one of type CAR that is added and active. The quick button
 * on each tile must add music, then remove the added one and fall back to the automatic program.
 * Finally its preview must make its program active and emit GoBack.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.app.Application
import android.content.Context
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The optional program list (manage programs): a tile's quick button adds or removes the program,
 * and the tile of an added program makes it active. Resolved as the app's configurator registers
 * it, on the started app's program service and an optional program service that reports to the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalAppProgramListViewModelTest {

    private var app: StartedApp? = null
    /**
     * SupervisorJob keeps a failing collector from cancelling the others; stop cancels the scope
     * after each test.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val optionalPrograms = OptionalPrograms()
    /**
     * Not added and not active, so its quick button has to add it.
     */
    private val music = optional(ProgramType.MUSIC, "oap-music", added = false, active = false)
    /**
     * tv is built as an added, active program of type CAR, so removing it takes away the program
     * currently selected.
     */
    private val tv = optional(ProgramType.CAR, "oap-car", added = true, active = true)

    @After
    fun stop() {
        screen.cancel()
        app?.stop()
    }

    /**
     * Builds an optional program whose legacy and current program share the type and the active
     * flag, and added marks whether it is already in the user's list. The remaining constructor
     * arguments are fixed and never checked by the test.
     */
    private fun optional(type: ProgramType, keyName: String, added: Boolean, active: Boolean) = OptionalAppProgram(
        ProgramLegacy(active, false, ProgramInstanceKey(type, null, null, 0), "", 7, keyName),
        Program(active, type, 0, "", 7), 1, added
    )

    @Test
    fun theQuickButtonAddsAndRemovesAndRemovingTheActiveOneGoesBackToTheAutomaticProgram() {
        val app = StartedApp().also { this.app = it }
        val container = Container()
        // Each copied service is registered as the very instance the started app holds.
        fun <T : Any> take(type: Class<T>) = container.registerSingletonInstance(app.container.resolve(type), type)
        take(Context::class.java)
        take(PlatformLogger::class.java)
        take(AnalyticsLogger::class.java)
        take(KeyValueStore::class.java)
        take(ConnectionService::class.java)
        take(ProgramService::class.java)
        // The cast throws ClassCastException if the app's activity provider is not an
        // ActivityManager.
        container.registerSingletonInstance(app.container.resolve(ActivityProvider::class.java) as ActivityManager, ActivityManager::class.java)
        container.registerSingletonInstance(optionalPrograms as OptionalAppProgramService, OptionalAppProgramService::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        container.registerSingleton<ProgramProviderViewModel>()
        container.registerSingleton<AppRatingManager>()
        container.registerSingleton<OptionalAppProgramListViewModel>()
        // ViewModelResolver is initialised with this container before the view model is resolved,
        // so lookups made through it use these registrations.
        ViewModelResolver.initialize(container)
        val viewModel = container.resolve(OptionalAppProgramListViewModel::class.java)
        val programs = container.resolve(ProgramProviderViewModel::class.java)
        val events = mutableListOf<NavigationEvent>()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // subscribed before any navigation event can be sent.
        screen.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.navigationEvents.collect { events.add(it) } }

        // The optional program observer awaited below appears only after these calls, so they must
        // come before the wait.
        viewModel.start()
        viewModel.registerObservers()
        // Both conditions are needed before report, which dereferences the observer; the two
        // programs are the app's automatic one and one other.
        awaitTrue { programs.availablePrograms.size == 2 && optionalPrograms.observer != null }
        val automatic = programs.availablePrograms.first { it.programInstanceKey.programType == ProgramType.AUTO }
        val manual = programs.availablePrograms.first { it != automatic }
        // Making the other program active first means the fallback checked later can be told
        // apart: the selection must go to the automatic program, not back to this one.
        programs.setActiveProgram(manual)
        awaitTrue { programs.availablePrograms.first { it.isActive }.keyName == manual.keyName }
        // The tiles are expected in report order: index 0 is music and index 1 is tv.
        optionalPrograms.report(music, tv)
        awaitTrue { viewModel.programList.value.size == 2 }

        // Music is not added yet, so its quick button adds it, and nothing is removed.
        viewModel.onQuickAddRemoveProfileClicked(viewModel.programList.value[0])
        assertEquals(listOf(music), optionalPrograms.added)

        // tv is added and active, so its quick button removes it, and the selection must fall back
        // to the automatic program rather than the manual one chosen earlier.
        viewModel.onQuickAddRemoveProfileClicked(viewModel.programList.value[1])
        assertEquals(listOf(tv), optionalPrograms.removed)
        assertEquals(automatic.keyName, programs.selectedProgram!!.keyName)

        // Previewing an added program must call setActiveProgramAsync with its program and then
        // send GoBack, which is awaited because the collector may receive it later.
        viewModel.onProfilePreviewClicked(tv)
        assertEquals(tv.program, optionalPrograms.active)
        awaitTrue { events.isNotEmpty() }
        assertEquals(NavigationEvent.GoBack, events.single())
        viewModel.unregisterObservers()
    }

    /**
     * Records what the list calls: the registered observer, the program made active, and every add
     * and remove in order.
     */
    private class OptionalPrograms : OptionalAppProgramService() {
        var observer: OptionalAppProgramServiceObserver? = null
        var active: Program? = null
        val added = mutableListOf<OptionalAppProgram>()
        val removed = mutableListOf<OptionalAppProgram>()

        fun report(vararg programs: OptionalAppProgram) {
            // Reports the first program given as the active legacy program and all of them as the
            // optional list; observer!! throws if nothing has registered yet, which is why the
            // test waits for it first.
            observer!!.onStateChanged(programs.first().programLegacy, null, arrayListOf(*programs), CanExecuteState(true, true))
        }

        override fun setActiveProgramLegacyAsync(programLegacy: ProgramLegacy?) = Unit
        override fun setActiveProgramAsync(program: Program?) {
            active = program
        }

        override fun addOptionalProgramAsync(program: OptionalAppProgram?) {
            added.add(program!!)
        }

        override fun removeOptionalProgramAsync(program: OptionalAppProgram?) {
            removed.add(program!!)
        }

        override fun registerObserverAsync(observer: OptionalAppProgramServiceObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: OptionalAppProgramServiceObserver?) = Unit
    }
}
