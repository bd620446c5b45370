/*
 * Resolves MoreViewModel from a Container filled the way the app registers it. The container uses
 * real insights, config and ratings types over Robolectric's shared preferences, plus encrypted
 * preferences on AndroidKeyStoreStandIn. Each test resolves a fresh model through resolveMore with
 * its own InsightsConfig and starts collecting navigationEvents. It then reads buttonCategories as
 * lists of string ids and clicks entries by their title id. The introduction manager and its
 * key-value store are fields shared with resolveMore, so a flag the test sets on them before
 * resolving is what the model is built with.
 */
package com.galvemex.mobileapps.userinterface.more

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.impl.RatingsDatabaseStore
import com.galvemex.mobileapps.platformabstraction.storage.impl.EncryptedKeyValueStore
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.common.utility.ObservableBooleanState
import com.galvemex.mobileapps.userinterface.common.utility.createEncryptedSharedPreferences
import com.galvemex.mobileapps.userinterface.fda.FdaWarningConstants
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDotHistory
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusCheckerImpl
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/**
 * The More screen's view model, resolved from the container as the app's configurators register it:
 * the entries it lists and the screens they open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreScreenTest {

    /**
     * JUnit makes a new test class instance for each test, so these fields are rebuilt for every
     * test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val keyValueStore = KeyValueStore(context.getSharedPreferences("more-test", Context.MODE_PRIVATE))
    private val introduction = IntroductionWorkflowManager(NoScreens(), OptInConsent(), keyValueStore, QuietAnalytics())

    /**
     * Must run before resolveMore, which creates the encrypted preferences.
     */
    @Before
    fun installTheKeyStore() = AndroidKeyStoreStandIn.install()

    /**
     * Interface bindings go through registerSingleton(impl, interface), ready objects through
     * registerSingletonInstance, and MoreViewModel through registerType, so resolve builds it and
     * its dependencies from these registrations.
     */
    private fun resolveMore(insightsConfig: InsightsConfig): MoreViewModel {
        val container = Container()
        container.registerSingletonInstance(context, Context::class.java)
        // Registered under the platformabstraction KeyValueStore type, not under the storage.impl
        // class of the same simple name.
        container.registerSingletonInstance(keyValueStore, com.galvemex.mobileapps.platformabstraction.KeyValueStore::class.java)
        container.registerSingletonInstance(introduction, IntroductionWorkflowManager::class.java)
        container.registerSingleton(InsightsStatusCheckerImpl::class.java, InsightsStatusChecker::class.java)
        container.registerSingleton(ObservableBooleanState.Factory::class.java)
        container.registerSingleton(InsightsDotHistory::class.java)
        container.registerSingletonInstance(MoreScreenConfig(displayFdaWarningTitle = true), MoreScreenConfig::class.java)
        container.registerSingletonInstance(PatientInsightsConfigProvider(insightsConfig, insightsConfig), PatientInsightsConfigProvider::class.java)
        container.registerSingletonInstance(DemoOff(), DemoService::class.java)
        container.registerSingleton(PatientInsightsConfigManager::class.java)
        // The cast throws ClassCastException if the helper returns any other SharedPreferences
        // type.
        val encrypted = createEncryptedSharedPreferences(context) as EncryptedSharedPreferences
        container.registerSingletonInstance(RatingsDatabaseStore(context, EncryptedKeyValueStore(encrypted)), RatingsStore::class.java)
        container.registerType(MoreViewModel::class.java)
        return container.resolve(MoreViewModel::class.java)
    }

    /**
     * One list per category: the category title first, then its buttons in order. For example, the
     * first category of the first test gives [more_title_app_settings, app_mode_header,
     * appsettings_appearance, …].
     */
    private fun MoreViewModel.titles() = buttonCategories.value.map { category ->
        listOf(category.titleResId) + category.buttons.map { it.titleResId }
    }

    /**
     * Searches the buttons of all categories. single throws if no button, or more than one, has
     * that title id.
     */
    private fun MoreViewModel.click(titleResId: Int) =
        buttonCategories.value.flatMap { it.buttons }.single { it.titleResId == titleResId }.onClick()

    /**
     * viewModelScope runs on the main dispatcher, and idle lets the collector start before any
     * click. The returned list keeps growing as later events are emitted, so it is asserted after
     * the clicks.
     */
    private fun MoreViewModel.events() = mutableListOf<NavigationEvent>().also { events ->
        viewModelScope.launch { navigationEvents.collect { events.add(it) } }
        idle()
    }

    @Test
    fun theMoreScreenListsTheAppsEntriesAndOpensTheChosenOne() {
        // All five insights flags are false.
        val viewModel = resolveMore(InsightsConfig(false, false, false, false, false))
        val events = viewModel.events()
        assertEquals(
            listOf(
                listOf(R.string.more_title_app_settings, R.string.app_mode_header, R.string.appsettings_appearance,
                    R.string.appsettings_analytics, R.string.appsettings_demomode),
                listOf(R.string.more_title_legal, R.string.appsettings_privacypolicy, R.string.appsettings_aboutapp)
            ),
            viewModel.titles()
        )

        viewModel.click(R.string.appsettings_aboutapp)
        // Lets the emitted event reach the collector before the list is checked.
        idle()
        // Exactly one event must arrive, and it must be a plain Navigate to the about screen.
        assertEquals(listOf(NavigationEvent.Navigate(R.id.navigation_about_the_app)), events)
    }

    @Test
    fun inTheUsTheWarningsAreListedAndInsightsOpenTheirStateScreenWhenConfigured() {
        // Set before resolveMore, so the model is built with the US flag already stored.
        introduction.setIsLocationUs(true)
        val viewModel = resolveMore(InsightsConfig(true, false, false, false, false))
        val events = viewModel.events()
        assertEquals(
            listOf(R.string.more_title_legal, R.string.appsettings_warnings_and_info,
                R.string.appsettings_privacypolicy, R.string.appsettings_aboutapp),
            viewModel.titles()[1]
        )
        // Index 3 of the first category counts the category title as 0, so it is the third button.
        assertEquals(R.string.appsettings_insights_settings, viewModel.titles()[0][3])

        viewModel.click(R.string.appsettings_warnings_and_info)
        viewModel.click(R.string.appsettings_insights_settings)
        idle()
        // Events arrive in click order, so the warnings entry is first and carries a bundle.
        val warnings = events[0] as NavigationEvent.NavigateWithBundle
        assertEquals(R.id.navigation_warnings_and_info, warnings.actionId)
        // The default passed is true, so reading false proves the bundle stores false explicitly.
        assertEquals(false, warnings.bundle.getBoolean(FdaWarningConstants.displayUserControlsKey, true))
        // getBoolean defaults to false, so true is stored; it matches displayFdaWarningTitle =
        // true in MoreScreenConfig.
        assertEquals(true, warnings.bundle.getBoolean(FdaWarningConstants.displayViewTitle))
        // the app's checker reports insights neither activated nor available
        assertEquals(NavigationEvent.Navigate(R.id.navigation_insights_not_available), events[1])
    }

    /**
     * Runs every task already due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Discards every screen request.
     */
    private class NoScreens : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) = Unit
        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    /**
     * Every call does nothing, and no observer is ever told of a change.
     */
    private class DemoOff : DemoService() {
        override fun setIsEnabledAsync(isEnabled: Boolean) = Unit
        override fun registerObserverAsync(observer: DemoServiceObserver) = Unit
        override fun unregisterObserverAsync(observer: DemoServiceObserver) = Unit
    }

    /**
     * Reports opt-out as disabled; setting it is ignored.
     */
    private class OptInConsent : UserConsent() {
        override fun isOptOutEnabled(): Boolean = false
        override fun setOptOutEnabled(enable: Boolean) = Unit
        override fun registerObserver(observer: UserConsentObserver?) = Unit
        override fun unregisterObserver(observer: UserConsentObserver?) = Unit
    }

    /**
     * Fixed session and project ids, and every event is dropped. makeEventBuilder returns a real
     * builder, and getTrackingIdAsync never calls its receiver.
     */
    private class QuietAnalytics : AnalyticsLogger {
        override val sessionUuid: String = "session"
        override val projectId: String = "project"
        override fun makeEventBuilder(): EventParametersBuilder = com.galvemex.mobileapps.analytics.impl.EventParametersBuilder()
        override fun logEvent(name: Event, eventParametersBuilder: EventParametersBuilder?) = Unit
        override fun setUserID(userID: String?) = Unit
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?) = Unit
        override fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver) = Unit
        override fun resetAnalyticsData() = Unit
    }
}
