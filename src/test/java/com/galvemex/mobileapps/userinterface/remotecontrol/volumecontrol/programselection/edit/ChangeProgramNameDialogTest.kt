/*
 * Renames a program end to end through the real rename dialog, running under Robolectric on a
 * started demo app. The test registers the view-level singletons in the app's container, connects,
 * and shows an empty customization dialog and the rename fragment over one activity. It then types
 * a new name and presses confirm through Compose semantics actions, watches the program service
 * until the new name is reported, and checks that both dialogs are gone. The rename passes through
 * asynchronous service calls, so every wait goes through awaitTrue. nodes flattens a dialog's
 * semantics tree, so controls are found by their text or by the action they support.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The rename dialog of the program customisation: opened over the customisation dialog for a
 * program of the connected hearing devices, it renames that program and closes both dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeProgramNameDialogTest {

    private val app = StartedApp(demo = true)

    @After
    fun stop() = app.stop()

    @Test
    fun aProgramIsRenamedThroughTheDialog() {
        // registered as the app's configurator registers them
        val container = app.container
        // These registrations all happen before ViewModelResolver.initialize receives the same
        // container. CustomizationManager is a singleton, so the instance resolved further down is
        // the one kept by this container.
        container.registerSingletonInstance(ActivityManager(container), ActivityManager::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        container.registerSingleton<ProgramProviderViewModel>()
        container.registerSingleton<CustomizationManager>()
        container.registerType<ChangeProgramNameViewModel>()
        ViewModelResolver.initialize(container)
        // BLUETOOTH_CONNECT is granted on the shadow application before connect(), because Android
        // requires that runtime permission for Bluetooth connections from API 31 on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        app.connect()

        // setup() drives the activity through create, start and resume, so its fragment manager
        // can show dialogs right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain DialogFragment is registered as the customization dialog, so the last assertion
        // can check that confirming the rename dismisses it as well.
        val customization = DialogFragment()
        customization.show(activity.supportFragmentManager, "customization")
        container.resolve(CustomizationManager::class.java).setCustomizationDialog(customization)
        val rename = ChangeProgramNameFragment()
        // The CarouselItem carries the program's key name and its current custom name; the same
        // key name is looked up in the service report below.
        rename.arguments = bundleOf("selectedProgram" to CarouselItem(keyName = "SPEECH_IN_NOISE", customName = "Speech"))
        rename.show(activity.supportFragmentManager, "rename")
        // The confirm label is read from the app's resources, so the match does not depend on a
        // hard-coded string.
        val confirm = RuntimeEnvironment.getApplication().getString(R.string.all_confirm)
        // The wait ends only when a node with that label lacks the Disabled property, that is,
        // when the button is shown and enabled.
        awaitTrue { nodes(rename).any { it.text() == confirm && !it.config.contains(SemanticsProperties.Disabled) } }

        // The text field is the first node that offers SetText; invoking that action replaces the
        // field's whole text with "Kitchen".
        val field = nodes(rename).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kitchen"))
        nodes(rename).first { it.text() == confirm }.config[SemanticsActions.OnClick].action!!.invoke()

        // the devices' programs as their service reports them now
        var programs: List<ProgramLegacy> = emptyList()
        // The observer is registered after the click. The first callback argument is the list of
        // available programs, and a null list is stored as empty so the check below simply keeps
        // waiting.
        container.resolve(ProgramService::class.java).registerObserverAsync(ProgramServiceObserver(onProgramsChanged = { available, _, _ -> programs = available.orEmpty() }))
        awaitTrue { programs.any { it.keyName == "SPEECH_IN_NOISE" && it.customName == "Kitchen" } }
        // isAdded is false for both fragments only after they have been dismissed.
        assertFalse(rename.isAdded)
        assertFalse(customization.isAdded)
    }

    /**
     * Each of up to 500 rounds advances the paused main looper by 20 ms of virtual time and then
     * sleeps 10 ms of real time, so work on other threads can progress too. In the worst case that
     * is 10 s on the looper and at least 5 s of wall time before the final assertion fails with
     * "timed out".
     */
    private fun awaitTrue(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Returns an empty list while the dialog has no view yet, or while that view is not a
     * ViewGroup, so awaitTrue just tries again. The cast of the first child to ViewRootForTest
     * throws if that child is not a Compose root.
     */
    private fun nodes(dialog: DialogFragment): List<SemanticsNode> {
        val view = dialog.view as? ViewGroup ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        // Depth-first and in pre-order, so a parent always comes before its children in the
        // result.
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Joins all Text entries of a node with spaces and returns "" when the node has none, so
     * comparing against the confirm label never meets a null.
     */
    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""
}
