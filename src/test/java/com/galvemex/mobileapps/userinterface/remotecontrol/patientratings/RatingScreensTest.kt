/*
 * Resolves the rating view models from a started app whose container gains EnvironmentRatingData
 * and both view models as singletons, so the view models and the test read and write the same
 * rating data. Each test renders the app's composable in a Robolectric activity through the app's
 * themed compose view. It finds nodes by walking the semantics tree and clicks by invoking a
 * node's OnClick action. The main looper is idled in short steps after showing and after clicking,
 * so state changes and navigation events land before the assertions run.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenDetails
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The patient rating screens: the rating view models resolved from the started app as the app's
 * configurator registers them (singletons sharing one EnvironmentRatingData), their screens shown
 * as their fragments show them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingScreensTest {

    private val app = StartedApp()
    /**
     * Main.immediate starts a collector at once when launched on the main thread, which under
     * Robolectric is the test thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Registered in the constructor, before any test resolves, so every resolve in a test returns
     * the same instances.
     */
    init {
        app.container.registerSingleton<EnvironmentRatingData>()
        app.container.registerSingleton<RatingSelectionViewModel>()
        app.container.registerSingleton<RatingDetailsViewModel>()
    }

    @After
    fun stop() {
        scope.cancel()
        app.stop()
    }

    @Test
    fun aHappyRatingIsPickedAndTheFlowMovesOnToTheEnvironment() {
        val viewModel = app.container.resolve(RatingSelectionViewModel::class.java)
        val events = mutableListOf<NavigationEvent>()
        // The collector starts before any click, so the navigation event sent by the click is not
        // missed.
        scope.launch { viewModel.navigationEvents.collect { events.add(it) } }
        viewModel.registerObservers()
        val screen = show {
            RatingScreenSelection(onHappyButtonClicked = { viewModel.onHappyButtonClicked() },
                onSadButtonClicked = { viewModel.onSadButtonClicked() })
        }

        // Clicks the node that shows the happy header text and has a click action, which the
        // composable wires to onHappyButtonClicked.
        click(screen, text(R.string.ratingdetails_header_happy))
        idle()

        val data = app.container.resolve(EnvironmentRatingData::class.java)
        // The selection view model wrote the rating into the shared singleton, which this resolve
        // returns.
        assertEquals(Rating.GOOD, data.rate)
        assertEquals(listOf<NavigationEvent>(NavigationEvent.Navigate(R.id.navigation_rating_environment)), events)
        viewModel.unregisterObservers()
    }

    @Test
    fun theDetailsOfASadRatingShowItsEnvironmentAndIssueAndWaitForTheServiceToSubmit() {
        val viewModel = app.container.resolve(RatingDetailsViewModel::class.java)
        // The rating is written through the view model's own reference, so the screen and the view
        // model see the same values.
        val data = viewModel.environmentRatingData
        data.rate = Rating.BAD
        data.environment = Environment(Situation.IN_VEHICLE, R.drawable.ic_360_car)
        data.issue = ProblemType.GENERAL_BACKGROUND_NOISE_TOO_LOUD
        viewModel.registerObservers()
        val screen = show {
            RatingScreenDetails(
                environmentRating = viewModel.environmentRatingData,
                translateEnvironment = { viewModel.translateEnvironment(it!!) },
                translateIssue = viewModel::translateIssue,
                submitRatingCanExecute = viewModel.submitRatingCanExecute,
                onSubmit = viewModel::onSubmitButtonClicked,
                onCommentChanged = viewModel::onCommentChanged
            )
        }

        // Collects the text of every node, and the assertions below print the whole list when one
        // fails.
        val shown = nodes(screen).map { it.text() }
        assertTrue(shown.toString(), shown.any { it.contains(text(R.string.ratingdetails_header_sad)) })
        assertTrue(shown.toString(), shown.any { it.contains(viewModel.translateEnvironment(Situation.IN_VEHICLE)) })
        assertTrue(shown.toString(), shown.any { it.contains(viewModel.translateIssue(ProblemType.GENERAL_BACKGROUND_NOISE_TOO_LOUD)) })
        // the stand-in service never reports that a rating can be submitted
        val submit = nodes(screen).first { it.text().contains(text(R.string.ratingdetails_submit)) }
        // Disabled present in the node's semantics configuration means the submit button is shown
        // disabled.
        assertTrue(submit.config.contains(SemanticsProperties.Disabled))
        viewModel.unregisterObservers()
    }

    private fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Shown in an activity through the app's own compose view, as the rating fragments make it. */
    private fun show(content: @Composable () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = optimaThemeComposeView(LayoutInflater.from(activity), null, content)
        // Setting the content and idling lets composition run, so semantics nodes exist before the
        // tests read them.
        activity.setContentView(view)
        idle()
        return view
    }

    /**
     * Five 20 ms steps, 100 ms of main looper time in all, so work posted during an earlier step
     * still runs.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Collects every semantics node depth first, from the root owned by the compose view's first
     * child.
     */
    private fun nodes(view: ComposeView): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Joins a node's text pieces with spaces; a node without text gives an empty string, so the
     * contains checks fail on it.
     */
    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""

    private fun click(view: ComposeView, label: String) {
        // Requires both the label and an OnClick action, so nodes that only show the text are
        // skipped; first throws if none matches.
        val node = nodes(view).first { it.text().contains(label) && it.config.contains(SemanticsActions.OnClick) }
        // Invokes the click action directly instead of dispatching a touch; action!! throws if the
        // action holds no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
