/*
 * Tests OptionalAppProgramPreviewViewModel, resolved from a container that copies the started
 * app's services. The equalizer and optional program services are replaced with ones that record
 * what is sent to them. openPreview follows the program list's path: start the provider, report
 * one optional music program, start and register the preview, report the equalizer state to both
 * of its observers, then initialise the views for music. The tests check that opening makes music
 * active, and that a picked preset is previewed and then saved with the program. They also check
 * that cancelling, even from a view model resolved again for a recreated sheet, restores the
 * program that was active before.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview

import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.OnFinishedReceiver
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.ditutility.registerType
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The optional program preview: it makes the previewed program active, previews the equalizer the
 * user picks, and on save adds the program with the values shown; on cancel the program active
 * before comes back. Resolved as the app's configurator registers it, on the started app's services
 * and an equalizer and optional program service that report to the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalAppProgramPreviewViewModelTest {

    private var app: StartedApp? = null
    private val equalizer = Equalizer()
    private val optionalPrograms = OptionalPrograms()
    /**
     * Music is built not added and not active, so opening the preview has to make it active and
     * saving has to add it.
     */
    private val music = OptionalAppProgram(
        ProgramLegacy(false, false, ProgramInstanceKey(ProgramType.MUSIC, null, null, 0), "", 7, "oap-music"),
        Program(false, ProgramType.MUSIC, 0, "", 7), 1, false
    )
    /**
     * Assigned by resolve, so each test calls resolve before touching programs or container.
     */
    private lateinit var programs: ProgramProviderViewModel
    /**
     * Kept so the recreation test can resolve a second preview view model from the same
     * registrations.
     */
    private lateinit var container: Container

    @After
    fun stop() {
        app?.stop()
    }

    /**
     * Each call makes a new container and overwrites container and programs, so it is called once
     * per test before openPreview.
     */
    private fun resolve(app: StartedApp): OptionalAppProgramPreviewViewModel {
        val container = Container().also { this.container = it }
        fun <T : Any> take(type: Class<T>) = container.registerSingletonInstance(app.container.resolve(type), type)
        take(Context::class.java)
        take(PlatformLogger::class.java)
        take(AnalyticsLogger::class.java)
        take(KeyValueStore::class.java)
        take(ConnectionService::class.java)
        take(HDAlignmentService::class.java)
        take(BatteryStateService::class.java)
        take(TranslationManager::class.java)
        take(AnalyticsDispatcher::class.java)
        take(ProgramService::class.java)
        take(DirectionalityService::class.java)
        take(ClarityService::class.java)
        take(ComfortService::class.java)
        container.registerSingletonInstance(app.container.resolve(ActivityProvider::class.java) as ActivityManager, ActivityManager::class.java)
        container.registerSingletonInstance(equalizer as XDomainEqualizerService, XDomainEqualizerService::class.java)
        container.registerSingletonInstance(optionalPrograms as OptionalAppProgramService, OptionalAppProgramService::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        // One provider is shared by every resolve from this container, which lets programs observe
        // the selection that the preview view model changes.
        container.registerSingleton<ProgramProviderViewModel>()
        container.registerSingleton<HearingDeviceStatusViewModel>()
        container.registerSingleton<AppRatingManager>()
        container.registerType<RemoteControlValueUpdateLogHelper>()
        container.registerType<EqualizerViewModel>()
        // Registered as a type, not as a singleton, because the recreation test resolves it a
        // second time.
        container.registerType<OptionalAppProgramPreviewViewModel>()
        programs = container.resolve(ProgramProviderViewModel::class.java)
        return container.resolve(OptionalAppProgramPreviewViewModel::class.java)
    }

    /** Opens the preview as the program list does: the provider knows the optional programs. */
    private fun openPreview(viewModel: OptionalAppProgramPreviewViewModel, sheet: Sheet) {
        // The available programs and the optional program observer are awaited together, because
        // report below needs the observer.
        programs.start()
        awaitTrue { programs.availablePrograms.isNotEmpty() && optionalPrograms.observer != null }
        optionalPrograms.report(music)
        // Waits until the provider lists the reported program before the preview starts.
        awaitTrue { programs.optionalAppPrograms.isNotEmpty() }
        viewModel.start()
        viewModel.registerObservers()
        // The preview's start registers two equalizer observers; report must wait for both, or a
        // state sent earlier would miss one of them.
        awaitTrue { equalizer.observers.size == 2 }
        equalizer.report()
        // Views are initialised last, after both services have reported their state.
        viewModel.initializeViews(sheet, ProgramType.MUSIC)
    }

    @Test
    fun aPickedPresetIsPreviewedAndSavingAddsTheProgramWithIt() {
        val app = StartedApp().also { this.app = it }
        val viewModel = resolve(app)
        val sheet = Sheet()
        openPreview(viewModel, sheet)
        // Opening alone must already make music active on the service and selected in the
        // provider.
        assertEquals(music.program, optionalPrograms.active)
        assertEquals("oap-music", programs.selectedProgram!!.keyName)

        // JAZZ_BLUE is expected to give the band steps 3, 1, 1, and picking it only previews them
        // on both sides.
        viewModel.UpdateValueMethods().onPresetClicked(PresetType.JAZZ_BLUE)

        assertEquals(listOf(3, 1, 1), viewModel.valueEqualizer.value)
        assertEquals(listOf("preview BOTH [3, 1, 1]"), equalizer.sent)

        // Saving must send the shown bands with a set call after the preview and add the program;
        // the dismissal is awaited because it may come after the click returns.
        viewModel.onSaveButtonClicked()
        awaitTrue { sheet.dismissed }
        assertEquals(listOf(music), optionalPrograms.added)
        assertEquals(listOf("preview BOTH [3, 1, 1]", "set BOTH [3, 1, 1]"), equalizer.sent)
    }

    @Test
    fun cancellingBringsBackTheProgramActiveBefore() {
        val app = StartedApp().also { this.app = it }
        val viewModel = resolve(app)
        val sheet = Sheet()
        // Makes the non-automatic program active first, so a restore can be told apart from a
        // fallback to the automatic program.
        programs.start()
        awaitTrue { programs.availablePrograms.size == 2 }
        val before = programs.availablePrograms.first { it.programInstanceKey.programType != ProgramType.AUTO }.keyName
        programs.setActiveProgram(programs.availablePrograms.first { it.keyName == before })
        awaitTrue { programs.availablePrograms.first { it.isActive }.keyName == before }
        openPreview(viewModel, sheet)
        assertEquals("oap-music", programs.selectedProgram!!.keyName)

        // The restore, the dismissal and the absence of an add are asserted without waiting, so
        // they must all happen within the click.
        viewModel.onCancelButtonClicked()

        assertEquals(before, programs.selectedProgram!!.keyName)
        assertTrue(sheet.dismissed)
        assertTrue(optionalPrograms.added.isEmpty())
    }

    @Test
    fun cancellingARecreatedPreviewBringsBackTheProgramActiveBefore() {
        val app = StartedApp().also { this.app = it }
        val viewModel = resolve(app)
        programs.start()
        awaitTrue { programs.availablePrograms.size == 2 }
        val before = programs.availablePrograms.first { it.programInstanceKey.programType != ProgramType.AUTO }.keyName
        programs.setActiveProgram(programs.availablePrograms.first { it.keyName == before })
        awaitTrue { programs.availablePrograms.first { it.isActive }.keyName == before }
        // The first sheet is discarded; only the recreated preview's sheet is checked.
        openPreview(viewModel, Sheet())
        // the dialog's view is made again (e.g. on rotation): the fragment resolves a new view model
        val sheet = Sheet()
        // The new view model never goes through start or registerObservers, yet its cancel must
        // still restore the program that was active before the first preview opened.
        val recreated = container.resolve(OptionalAppProgramPreviewViewModel::class.java)
        recreated.initializeViews(sheet, ProgramType.MUSIC)
        assertEquals("oap-music", programs.selectedProgram!!.keyName)

        recreated.onCancelButtonClicked()

        assertEquals(before, programs.selectedProgram!!.keyName)
        assertTrue(sheet.dismissed)
    }

    /**
     * Overriding dismiss records the call, so the tests can see it on a sheet that is never
     * attached to an activity.
     */
    class Sheet : DialogFragment() {
        var dismissed = false
        override fun dismiss() {
            dismissed = true
        }
    }

    /**
     * Keeps every registered observer, since the preview registers two, and records each preview
     * or set call as text made of side and bands.
     */
    private class Equalizer : XDomainEqualizerService() {
        val observers = mutableListOf<XDomainEqualizerServiceObserver>()
        val sent = mutableListOf<String>()

        /** Both devices can take the equalizer, its three bands at 0. */
        fun report() {
            val bands = arrayListOf(DiscreteRange(0, 0, -6, 6), DiscreteRange(0, 0, -6, 6), DiscreteRange(0, 0, -6, 6))
            val can = CanExecuteState(true, true)
            observers.forEach {
                it.onStateChanged(Sides.BOTH, bands, bands, ProgramPresets(PresetCategory.DEFAULT, arrayListOf()), can, can)
            }
            awaitTrue { true }
        }

        override fun setBandsStepsAsync(side: ActionSide?, xdomEqualizerBands: java.util.ArrayList<Byte>?) {
            // The string template uses the side's and the list's toString, giving text such as
            // "set BOTH [3, 1, 1]" that the tests compare.
            sent.add("set $side $xdomEqualizerBands")
        }

        override fun previewBandsStepsAsync(side: ActionSide?, xdomEqualizerBands: java.util.ArrayList<Byte>?) {
            sent.add("preview $side $xdomEqualizerBands")
        }

        override fun resetAsync(resetCallback: OnFinishedReceiver?) = Unit
        override fun registerObserverAsync(observer: XDomainEqualizerServiceObserver?) {
            observers.add(observer!!)
        }

        override fun unregisterObserverAsync(observer: XDomainEqualizerServiceObserver?) {
            observers.remove(observer)
        }
    }

    /**
     * Records what the preview calls; unlike the list test's service, report takes a single
     * program and removals are ignored.
     */
    private class OptionalPrograms : OptionalAppProgramService() {
        var observer: OptionalAppProgramServiceObserver? = null
        var active: Program? = null
        val added = mutableListOf<OptionalAppProgram>()

        fun report(program: OptionalAppProgram) {
            // The one program is reported both as the active legacy program and as the only
            // optional program.
            observer!!.onStateChanged(program.programLegacy, null, arrayListOf(program), CanExecuteState(true, true))
            awaitTrue { true }
        }

        override fun setActiveProgramLegacyAsync(programLegacy: ProgramLegacy?) = Unit
        override fun setActiveProgramAsync(program: Program?) {
            active = program
        }

        override fun addOptionalProgramAsync(program: OptionalAppProgram?) {
            added.add(program!!)
        }

        override fun removeOptionalProgramAsync(program: OptionalAppProgram?) = Unit
        override fun registerObserverAsync(observer: OptionalAppProgramServiceObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: OptionalAppProgramServiceObserver?) = Unit
    }
}
