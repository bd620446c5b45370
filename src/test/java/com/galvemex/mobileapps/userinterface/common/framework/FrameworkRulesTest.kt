/*
 * Robolectric checks of the screen framework base classes. A ViewModelBase subclass is checked for
 * property-change callbacks and its started flag. ActivityManager is checked for tracking the
 * activity in front and for which context starts new activities. A single-fragment toolbar screen
 * is checked for its close button opening NavigationActivity. ThreadHelper is checked for
 * deferring main-thread work until the looper runs. The tests that need dependencies build their
 * own Container, with the Robolectric application registered as the Context.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the screens rest on: view models tell their bound layouts which property changed and
 * know whether they are started; the activity manager follows the activity in front and starts
 * activities from it; work for the main thread is posted, not run inline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrameworkRulesTest {

    /**
     * Empty subclasses give the generic bases concrete types the tests can instantiate.
     */
    class ScreenViewModel : ViewModelBase()

    class ScreenFragment : FragmentBase<ScreenViewModel>()

    /**
     * A minimal concrete screen: it hosts a fresh ScreenFragment, supplies a title resource and
     * makes the menu action button visible.
     */
    class CloseableScreen : SingleFragmentToolbarActivityBase(ScreenFragment()) {
        override val activityTitleResourceId = R.string.setting_hearingaids
        override fun getIsActivityMenuActionButtonVisible() = true
    }

    /**
     * A demo service that ignores every call; it exists only so SingleFragmentActivityViewModel
     * can be constructed.
     */
    private class NoDemo : DemoService() {
        override fun setIsEnabledAsync(isEnabled: Boolean) = Unit
        override fun registerObserverAsync(observer: DemoServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: DemoServiceObserver?) = Unit
    }

    @Test
    fun viewModelNotifiesBoundLayoutsAndTracksItsLifecycle() {
        val viewModel = ScreenViewModel()
        val changed = mutableListOf<Int>()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed.add(propertyId)
            }
        }
        viewModel.addOnPropertyChangedCallback(callback)

        // The callback records BR.viewModel here and BR._all for notifyChange. The notification
        // sent after the callback is removed is not delivered, so exactly two ids are expected, in
        // that order.
        viewModel.notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel)
        viewModel.notifyChange()
        viewModel.removeOnPropertyChangedCallback(callback)
        viewModel.notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel)
        assertEquals(listOf(com.galvemex.mobileapps.userinterface.BR.viewModel, com.galvemex.mobileapps.userinterface.BR._all), changed)

        // start and stop flip isStarted on and off.
        viewModel.start()
        assertTrue(viewModel.isStarted())
        viewModel.stop()
        assertFalse(viewModel.isStarted())
    }

    @Test
    fun activityManagerFollowsTheActivityInFrontAndStartsFromIt() {
        val application = RuntimeEnvironment.getApplication()
        val container = Container()
        // ActivityManager gets its dependencies from this container, and the application is the
        // only Context it can find there.
        container.registerSingletonInstance(application as Context, Context::class.java)
        val activityManager = ActivityManager(container)

        // With no activity in front, activities start from the application in a new task.
        activityManager.startActivity(Activity::class.java)
        // Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK, so
        // finding it on the application's recorded intent shows the application was the starter.
        val fromApplication = shadowOf(application).nextStartedActivity
        assertTrue(fromApplication.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // setup() drives the activity through create, start and resume, after which the manager
        // must report it as the current activity.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), activityManager.currentActivity)

        activityManager.startActivityClearTop(Activity::class.java, null)
        // The intent is recorded on the activity's shadow, not the application's, which shows that
        // clear-top starts go through the current activity.
        val fromActivity = shadowOf(controller.get()).nextStartedActivity
        assertTrue(fromActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // Once the activity is destroyed, the manager must forget it and report null.
        controller.pause().stop().destroy()
        assertNull(activityManager.currentActivity)
    }

    @Test
    fun theToolbarCloseButtonOfASingleFragmentScreenGoesHome() {
        val application = RuntimeEnvironment.getApplication()
        val container = Container()
        container.registerSingletonInstance(application as Context, Context::class.java)
        // The screen's view models are resolved through ViewModelResolver, so the container must
        // be initialized before the activity is built.
        container.registerSingletonInstance(ActivityManager(container), ActivityManager::class.java)
        container.registerSingletonInstance(SingleFragmentActivityViewModel(NoDemo()), SingleFragmentActivityViewModel::class.java)
        container.registerType(SingleFragmentToolbarActivityViewModel::class.java)
        ViewModelResolver.initialize(container)

        val activity = Robolectric.buildActivity(CloseableScreen::class.java).create().get()
        // executePendingBindings applies the data binding immediately, so whatever the close
        // button is bound to is in place before the click.
        DataBindingUtil.getBinding<ViewDataBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.executePendingBindings()
        activity.findViewById<View>(R.id.close_button).performClick()

        // The expected navigation target is read from the application's shadow, where the
        // resulting intent is recorded.
        assertEquals(NavigationActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)
    }

    @Test
    fun mainThreadWorkIsPostedNotRunInline() {
        var ran = false
        // postOnMainThread only queues the block, so it has not run yet. Idling the main looper
        // runs it.
        ThreadHelper.postOnMainThread { ran = true }
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }
}
