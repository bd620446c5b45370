/*
 * Drives the remote control layer of a started app. One test checks the volume slider manager
 * against the volume service, the other the remote control manager's clarity and ambient balance
 * flows in demo mode while the active program changes. The screen scope collects those flows as an
 * open screen would. It is cancelled in @After before the app stops, so no collector outlives the
 * app.
 */
package com.galvemex.mobileapps.application.remotecontrol

import android.app.Application
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramCategory
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramServiceObserver
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

/**
 * The remote control as the app joins it: the volume sliders on the core's VolumeService, and the
 * remote control manager's controls, which in demo mode serve DemoMode.json per active program of
 * the core's ProgramService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteControlTest {

    private var app: StartedApp? = null
    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and
     * Dispatchers.Default runs them off the test thread, which blocks in awaitTrue.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        screen.cancel()
        app?.stop()
    }

    @Test
    fun eachVolumeSliderSetsItsSideThroughTheVolumeServiceAndShowsWhatItReports() {
        val app = StartedApp().also { this.app = it }
        val sliders = app.container.resolve(VolumeControlSliderManager::class.java)
        sliders.start()
        // The slider is only usable once start() has delivered the service's state: canExecute
        // true and a range of -10 to 10.
        awaitTrue { sliders.leftSlider.value.canExecute && sliders.leftSlider.value.valueRange == -10f..10f }

        sliders.setSliderValue(ActionSide.LEFT, 5f)
        awaitTrue { sliders.leftSlider.value.currentValue == 5f }
        sliders.setSliderValue(ActionSide.RIGHT, 7.6f)
        // The right side is asked for 7.6 but the wait expects 8, so the slider shows the value
        // the service reports back, not the value requested.
        awaitTrue { sliders.rightSlider.value.currentValue == 8f }

        // Setting the right side must leave the left at 5.
        assertEquals(5f, sliders.leftSlider.value.currentValue)
        sliders.stop()
    }

    @Test
    fun inDemoModeTheControlsServeTheDemoDataOfTheActiveProgram() {
        val app = StartedApp(demo = true).also { this.app = it }
        val manager = app.container.resolve(RemoteControlManager::class.java)
        val programService = app.container.resolve(ProgramService::class.java)
        // An AtomicReference because the observer may be called on another thread than the test
        // thread that reads the list.
        val programs = AtomicReference<List<ProgramLegacy>>(emptyList())
        programService.registerObserverAsync(object : ProgramServiceObserver() {
            override fun onStateChanged(
                activeLegacyProgram: ProgramLegacy?, legacyPrograms: ArrayList<ProgramLegacy>, legacyHomePrograms: ArrayList<ProgramLegacy>,
                activeProgram: Program?, allPrograms: ArrayList<Program>, selectablePrograms: ArrayList<Program>,
                optionalAppPrograms: ArrayList<OptionalAppProgram>, command: ProgramCategory,
                canSetActive: CanExecuteState, canSetName: CanExecuteState, canReset: CanExecuteState, canSync: CanExecuteState
            ) = programs.set(legacyPrograms)
        })
        app.connect()

        // What a remote control screen shows while it is open.
        val clarity = manager.clarityControlValue.stateIn(screen, SharingStarted.Eagerly, null)
        val clarityAvailable = manager.clarityControlAvailable.stateIn(screen, SharingStarted.Eagerly, null)
        val ambientRange = manager.ambientBalanceRange.stateIn(screen, SharingStarted.Eagerly, null)
        // The wait also requires two programs, because the switches below index entries 0 and 1.
        awaitTrue { clarity.value != null && ambientRange.value != null && programs.get().size == 2 }
        // DemoMode.json: program 0 starts with clarity 0.5 and an ambient balance of -1..1
        assertEquals(0.5, clarity.value!!, 0.0)
        assertEquals(-1.0, ambientRange.value!!.start, 0.0)
        assertEquals(1.0, ambientRange.value!!.endInclusive, 0.0)

        // whileStarted is suspending, hence runBlocking; the setter runs inside its block.
        runBlocking { manager.whileStarted { setClarityControlValue(0.8) } }
        awaitTrue { clarity.value == 0.8 }

        // The demo data gives program 1 no clarity control and no ambient balance range; program 0
        // keeps the value set.
        programService.setActiveProgramLegacyAsync(programs.get()[1])
        // All three conditions are checked in one wait because each flow updates on its own.
        awaitTrue { clarityAvailable.value == false && clarity.value == null && ambientRange.value == null }
        programService.setActiveProgramLegacyAsync(programs.get()[0])
        // Switching back shows 0.8 again rather than the demo data's 0.5, so a set clarity value
        // survives a change of program.
        awaitTrue { clarityAvailable.value == true && clarity.value == 0.8 }
    }
}
