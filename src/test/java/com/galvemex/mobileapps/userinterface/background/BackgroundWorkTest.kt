/*
 * Bootstraps the app's dependency container with a test configurator and binds the provider
 * interfaces. It then initializes WorkManager with the container's worker factory before starting
 * background work. A Robolectric activity is sent to the background and brought back, and the main
 * looper is idled after each move so that lifecycle callbacks and posted work run. The unique work
 * under the wearing-time tag is matched to its pending job in the shadow job scheduler through the
 * work spec id in the job's extras. The container is kept in a field so the after-hook can
 * deactivate the mobile core bridge it resolves.
 */
package com.galvemex.mobileapps.userinterface.background

import android.app.Activity
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProvider
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProviderImpl
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManager
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManagerImpl
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProvider
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProviderImpl
import com.galvemex.mobileapps.bootstrapper.impl.ContainerBootstrapper
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfigurator
import com.galvemex.mobileapps.userinterface.background.utils.BackgroundServiceConstants.WEARING_TIME_TAG
import com.galvemex.mobileapps.userinterface.background.workers.factory.BackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background work the Application starts (BackgroundServiceManager.initBackgroundWork), on the
 * container bootstrapped as the app does with the background classes registered as
 * AppProjectConfiguratorBase registers them: leaving the app schedules the periodic wearing-time
 * job on WorkManager, which hands it to the system's job scheduler for the SystemJobService the
 * manifest declares; coming back cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundWorkTest {

    /**
     * Registers what the container needs before anything is resolved: the application under both
     * Context and Application, web secrets, a demo health manager, a demo mode name provider
     * returning null, a screen controller that shows nothing, and the workflow and background
     * classes as singletons.
     */
    private class StartConfigurator(private val application: Application) : AbstractContainerConfigurator() {
        override fun configure(registrar: ContainerRegistrar) {
            registrar.registerSingletonInstance(application, Context::class.java)
            registrar.registerSingletonInstance(application, Application::class.java)
            // Same argument order as the background manager below, implementation first and lookup
            // type second, so the user-interface configurator is what a resolve of the application
            // module's WebSecretConfigurator returns.
            registrar.registerSingleton(
                WebSecretConfigurator::class.java,
                com.galvemex.mobileapps.application.WebSecretConfigurator::class.java
            )
            // Registered as a type rather than a singleton, unlike the registrations around it.
            registrar.registerType(DemoHealthDataManagerImpl::class.java, DemoHealthDataManager::class.java)
            registrar.registerSingletonInstance(object : DemoModeNameProvider {
                override val demoModeName: String? = null
            }, DemoModeNameProvider::class.java)
            registrar.registerSingletonInstance(NoScreens, WorkflowScreenControllable::class.java)
            registrar.registerSingleton(WorkflowService::class.java)
            registrar.registerSingleton(PairingWorkflowManager::class.java)
            registrar.registerSingleton(BackgroundServiceManagerImpl::class.java, BackgroundServiceManager::class.java)
            registrar.registerSingleton(BackgroundWorkerFactory::class.java)
        }

        /**
         * The activity manager is built here because it takes the resolver, which configure does
         * not receive.
         */
        override fun postConfigure(resolver: ContainerResolver, registrar: ContainerRegistrar) {
            // The application's default preferences, the store PreferenceManager hands out.
            registrar.registerSingletonInstance(
                PreferenceManager.getDefaultSharedPreferences(application),
                SharedPreferences::class.java
            )
            registrar.registerSingletonInstance(application.assets, AssetManager::class.java)
            registrar.registerSingletonInstance(
                com.galvemex.mobileapps.userinterface.impl.ActivityManager(resolver),
                ActivityManager::class.java
            )
        }
    }

    /**
     * Accepts and ignores every screen request, so the workflow singletons can be resolved without
     * any UI.
     */
    private object NoScreens : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) = Unit
        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    /**
     * Nullable, and set as soon as the test makes the container, so the after-hook does nothing if
     * no container was made.
     */
    private var container: Container? = null

    @After
    fun stopTheCore() {
        // Deactivates the bridge so it does not keep running into the next test.
        container?.resolve(MobileCoreBridge::class.java)?.deactivate()
    }

    @Test
    fun leavingTheAppSchedulesTheWearingTimeJobAndComingBackCancelsIt() {
        val application = RuntimeEnvironment.getApplication()
        val container = Container().also { this.container = it }
        // The same container is passed as both registrar and resolver, then configured through
        // StartConfigurator's two phases.
        ContainerBootstrapper().bootstrap(container, container, StartConfigurator(application))
        // Application.onCreate binds the three providers to the instances of their implementations.
        container.registerSingletonInstance(
            container.resolve(ConfigurationServiceProviderImpl::class.java),
            ConfigurationServiceProvider::class.java
        )
        container.registerSingletonInstance(
            container.resolve(RemoteControlServiceProviderImpl::class.java),
            RemoteControlServiceProvider::class.java
        )
        container.registerSingletonInstance(container.resolve(PairingManagerImpl::class.java), PairingManager::class.java)
        // As the Application's workManagerConfiguration: workers come from the container's factory.
        WorkManager.initialize(
            application,
            Configuration.Builder().setWorkerFactory(container.resolve(BackgroundWorkerFactory::class.java)).build()
        )
        // Comes after WorkManager.initialize, so the manager's WorkManager calls reach the
        // instance configured above and its container-built worker factory.
        container.resolve(BackgroundServiceManager::class.java).initBackgroundWork()
        val workManager = WorkManager.getInstance(application)

        // setup takes the activity through create, start and resume, so the app counts as in front
        // before the pause and stop below.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()
        // Runs what the lifecycle change posted to the main looper before the work state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val wearingTime = workManager.getWorkInfosForUniqueWork(WEARING_TIME_TAG).get()
        // Exactly one work item under the tag, waiting to run rather than running or finished.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), wearingTime.map { it.state })
        // WorkManager hands it to the job scheduler of the context it was made with (it keeps the
        // instance an earlier test made); Robolectric's ShadowJobScheduler keeps the pending jobs.
        val jobs = (workManager as WorkManagerImpl).applicationContext.getSystemService(JobScheduler::class.java).allPendingJobs
        // single throws unless exactly one pending job carries this work's id, so both a missing
        // job and a duplicate schedule fail here.
        val job = jobs.single { it.extras.getString("EXTRA_WORK_SPEC_ID") == wearingTime.single().id.toString() }
        // The job targets WorkManager's own SystemJobService, not an app service.
        assertEquals(SystemJobService::class.java.name, job.service.className)
        // The system's job scheduler refuses a job whose service the app does not declare as bound by it.
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, application.packageManager.getServiceInfo(job.service, 0).permission)

        // Back to the front: start and resume again, followed by the same looper idle.
        screen.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The list must be exactly one CANCELLED item, so any new work enqueued under the tag on
        // resume also fails the check.
        assertEquals(listOf(WorkInfo.State.CANCELLED), workManager.getWorkInfosForUniqueWork(WEARING_TIME_TAG).get().map { it.state })
    }
}
