/*
 * Inflates the About layout and wraps the root in a hand-built AboutFragmentBindingImpl. It then
 * binds an AboutViewModel resolved from a small Container and checks what the text views show. The
 * container holds the application context, an ActivityManager given that same container, and a
 * logger that drops everything. AboutViewModel is registered as a type, so resolve constructs it
 * from those registrations. The checks find views by their text rather than by id: textViews walks
 * the bound tree and collects every TextView.
 */
package com.galvemex.mobileapps.userinterface.databinding

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A data binding layout written as the data binding compiler leaves it, inflated and bound by its
 * generated binding to the view model the app resolves for it. The app's bindings reach their Impl
 * through userinterface/DataBinderMapperImpl, which comes into the build with the screens it
 * names; until then the Impl is made on the inflated layout as the mapper makes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBindingLayoutsTest {

    /**
     * The logger is cast to PlatformLogger so it is registered under the base type that consumers
     * ask for.
     */
    private val container = Container().apply {
        registerSingletonInstance(RuntimeEnvironment.getApplication(), Context::class.java)
        registerSingletonInstance(ActivityManager(this), ActivityManager::class.java)
        registerSingletonInstance(QuietLogger() as PlatformLogger, PlatformLogger::class.java)
        registerType(AboutViewModel::class.java)
    }

    @Test
    fun theAboutScreenShowsTheVersionOfItsViewModelAndHidesTheCommitHash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.about_fragment, null)
        // Built on the already inflated root, so every view of the layout exists before the
        // binding attaches to it.
        val binding: AboutFragmentBinding = AboutFragmentBindingImpl(null, root)

        binding.viewModel = container.resolve(AboutViewModel::class.java)
        // Applies the view model's values to the views now; without it the texts would still hold
        // what the layout had when inflated.
        binding.executePendingBindings()

        val texts = textViews(binding.root)
        // single throws unless exactly one TextView shows "Version: 5.2.1", so a duplicate or a
        // missing version fails the test here.
        val versionView = texts.single { it.text.toString() == "Version: 5.2.1" }
        assertEquals(View.VISIBLE, versionView.visibility)
        // The commit hash text is still in the tree, and so is found, but it must be GONE.
        assertTrue(texts.single { it.text.toString() == "396f6d1eb0" }.visibility == View.GONE)
        assertEquals(R.id.user_guide_link, binding.userGuideLink.id)
    }

    /**
     * Depth-first walk in child-index order; a TextView is returned as is, and views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reports an empty exclude filter and discards every log line.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }
}
