/*
 * Tests ProgramProviderViewModel against an in-memory ProgramService that keeps the single
 * observer the view model registers and lets the test push state updates. resolve builds a new
 * container for each call, so every test gets its own view model over the shared Programs
 * instance. Programs.report turns a program list into one onStateChanged call and then idles the
 * main looper, so updates posted there have landed before the assertions run. The order the code
 * needs is: register the selection observer, start (which registers the service observer), report,
 * and only then call setActiveProgram or stop.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view

import android.content.Context
import android.os.Looper
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramServiceObserver
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program list of the remote control: it shows the programs the hearing devices report, with
 * the active one selected, and a program the user picks is sent to the devices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgramProviderViewModelTest {

    /**
     * Shared between the container and the assertions. Its observer stays null until start()
     * registers one, and report() dereferences it with !!.
     */
    private val programs = Programs()
    /**
     * automatic is the only active program, so the first report makes it the selected program.
     */
    private val automatic = program(ProgramType.AUTO, "auto", active = true)
    private val music = program(ProgramType.MUSIC, "music", active = false)

    /** Resolved as the app's configurator registers it (a singleton over the app's services). */
    private fun resolve(): ProgramProviderViewModel {
        // A new container on each call means each resolve yields a new ProgramProviderViewModel
        // singleton instead of one shared across tests.
        val container = Container()
        container.registerSingletonInstance(RuntimeEnvironment.getApplication() as Context, Context::class.java)
        container.registerSingletonInstance(programs as ProgramService, ProgramService::class.java)
        container.registerSingletonInstance(NoOptionalPrograms() as OptionalAppProgramService, OptionalAppProgramService::class.java)
        container.registerSingletonInstance(QuietLogger() as PlatformLogger, PlatformLogger::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        container.registerSingleton<ProgramProviderViewModel>()
        return container.resolve(ProgramProviderViewModel::class.java)
    }

    @Test
    fun theListFollowsTheDevicesAndThePickedProgramIsSent() {
        val viewModel = resolve()
        val selected = mutableListOf<String>()
        // Records the key name of every selection change in order, including the change caused by
        // the first report.
        viewModel.registerSelectedProgramChangedObserver(object : ProgramProviderViewModel.SelectedProgramChangedObserver {
            override fun onSelectedProgramChanged(selectedProgram: ProgramLegacy) {
                selected.add(selectedProgram.keyName)
            }
        })
        viewModel.start()

        // canSetActive = true makes both flags of the reported CanExecuteState true, and the test
        // expects canExecuteSetActiveProgram to follow them.
        programs.report(listOf(automatic, music), canSetActive = true)

        assertEquals(listOf("auto", "music"), viewModel.availablePrograms.map { it.keyName })
        assertEquals("auto", viewModel.selectedProgram?.keyName)
        assertTrue(viewModel.canExecuteSetActiveProgram)

        viewModel.setActiveProgram(music)
        // Programs.setActiveProgramLegacyAsync only records the program and never reports back.
        // The "music" entry in the selection list therefore comes from the view model itself, not
        // from a new service update.
        assertEquals(listOf("music"), programs.sent.map { it.keyName })
        assertEquals(listOf("auto", "music"), selected)

        viewModel.stop()
        // The observer is cleared only because stop() unregistered the same instance that start()
        // registered.
        assertEquals(null, programs.observer)
    }

    @Test
    fun anUpdateWithoutListsChangesNothing() {
        val viewModel = resolve()
        viewModel.start()
        programs.report(listOf(automatic, music), canSetActive = true)

        // A null list reports no active program and no lists. The test expects the two earlier
        // programs and the "auto" selection to stay, while the execute flag still drops to false.
        programs.report(null, canSetActive = false)

        assertEquals(2, viewModel.availablePrograms.size)
        assertEquals("auto", viewModel.selectedProgram?.keyName)
        assertFalse(viewModel.canExecuteSetActiveProgram)
    }

    /**
     * Only the active flag and the key name vary; the remaining constructor arguments are the same
     * fixed values for every program here.
     */
    private fun program(type: ProgramType, keyName: String, active: Boolean) =
        ProgramLegacy(active, false, ProgramInstanceKey(type, null, null, 0), "", 0, keyName)

    private class Programs : ProgramService() {
        var observer: ProgramServiceObserver? = null
        val sent = mutableListOf<ProgramLegacy>()

        // The active program is the first program whose isActive is set, or null when none is. The
        // list is passed as two separate ArrayList copies, the remaining values are null, and the
        // same CanExecuteState goes into all four execute slots.
        fun report(list: List<ProgramLegacy>?, canSetActive: Boolean) {
            val can = CanExecuteState(canSetActive, canSetActive)
            observer!!.onStateChanged(
                list?.firstOrNull { it.isActive }, list?.let { ArrayList(it) }, list?.let { ArrayList(it) },
                null, null, null, null, null, can, can, can, can
            )
            shadowOf(Looper.getMainLooper()).idle()
        }

        override fun setActiveProgramLegacyAsync(program: ProgramLegacy?) {
            // A null program throws here, so the test fails instead of silently recording nothing.
            sent.add(program!!)
        }

        override fun setActiveProgramAsync(program: Program?) = Unit
        override fun syncActiveProgramAsync() = Unit
        override fun setProgramNameLegacyAsync(program: ProgramLegacy?, customName: String?) = Unit
        override fun setProgramNameAsync(program: Program?, customName: String?) = Unit
        override fun resetProgramNameLegacyAsync(program: ProgramLegacy?) = Unit
        override fun resetProgramNameAsync(program: Program?) = Unit
        override fun setMediaSenseAutomatWorkingPointToSpeechOnlyAsync() = Unit
        override fun registerObserverAsync(observer: ProgramServiceObserver?) {
            this.observer = observer
        }

        // Clears the observer only when the caller passes the one currently held; any other
        // observer is ignored.
        override fun unregisterObserverAsync(observer: ProgramServiceObserver?) {
            if (this.observer == observer) this.observer = null
        }
    }

    /**
     * Does nothing on every call and never notifies an observer, so the view model sees no
     * optional programs.
     */
    private class NoOptionalPrograms : OptionalAppProgramService() {
        override fun setActiveProgramLegacyAsync(programLegacy: ProgramLegacy?) = Unit
        override fun setActiveProgramAsync(program: Program?) = Unit
        override fun addOptionalProgramAsync(program: OptionalAppProgram?) = Unit
        override fun removeOptionalProgramAsync(program: OptionalAppProgram?) = Unit
        override fun registerObserverAsync(observer: OptionalAppProgramServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: OptionalAppProgramServiceObserver?) = Unit
    }

    /**
     * Discards every log line and reports an empty exclude filter.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }
}
