package com.galvemex.mobileapps.userinterface.settings.usage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation.UsageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/**
 * The home screen's Lifestyle tab as the app's start reaches it: the usage screen with what its
 * view model reads through the app's services, and the health goal settings its steps card opens.
 */
@RunWith(RobolectricTestRunner::class)
class LifestyleTabTest {

    @Test
    fun theLifestyleTabShowsTheUsageAndTheStepsAgainstTheGoalSetInTheHealthGoalSettings() {
        // an exception thrown on the main looper ends the app on a device; here it is recorded
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
            // The stand-in devices give the health manager no steps (no supported health objects in
            // the product info, no logged intervals, and the SDK's health database is encrypted):
            // the user switches demo mode on, for which the app's health manager reads its demo data.
            container().resolve(DemoService::class.java).setIsEnabledAsync(true)
            front = AppHost.click(front, R.id.mobile_navigation_lifestyle)
            front = AppHost.awaitDestination(front, "navigation_lifestyle")
            front = AppHost.run(front, Duration.ofSeconds(2))

            // the environments, as the stand-in core reports the usage (none: every environment at 0%)
            val shown = texts(front.get())
            assertEquals(text(R.string.navigation_title_lifestyle), shown.first())
            assertTrue(shown.toString(), shown.containsAll(listOf(text(R.string.usage_conversation_title), text(R.string.usage_in_quiet_env), "0%")))

            // further down: the wearing time (the stand-in reports none) and today's steps
            scrollTo(front.get(), 2)
            front = AppHost.run(front, Duration.ofSeconds(1))
            val stepsCard = text(R.string.steps_counter_title) + " 3,345 " + text(R.string.steps_value_name)
            assertTrue(texts(front.get()).toString(), texts(front.get()).contains(stepsCard))
            val usage = container().resolve(UsageViewModel::class.java)
            assertEquals(3345f / 10000, usage.usageInfoFlow.value.stepsCountPercentage) // the default goal

            // the steps card opens the steps goal; the goal entered is saved on leaving
            click(front.get(), stepsCard)
            front = AppHost.run(front, Duration.ofSeconds(1))
            assertEquals(listOf("navigation_health_item_settings"), AppHost.destinations(front.get()))
            val field = nodes(front.get()).first { it.config.contains(SemanticsActions.SetText) }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5000"))
            (front.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            front = AppHost.run(front, Duration.ofSeconds(2))

            assertEquals(listOf("navigation_lifestyle"), AppHost.destinations(front.get()))
            assertEquals(3345f / 5000, usage.usageInfoFlow.value.stepsCountPercentage)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    private fun container() =
        Application::class.java.getDeclaredField("container").apply { isAccessible = true }.get(null) as Container

    private fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    private fun scrollTo(activity: Activity, index: Int) {
        val grid = nodes(activity).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    private fun click(activity: Activity, label: String) {
        val node = nodes(activity).first { it.text() == label && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(activity: Activity) = nodes(activity).map { it.text() }.filter { it.isNotEmpty() }

    /** The semantics nodes of the compose views in the activity's window. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
