/*
 * Process-wide application class that fills the shared dependency container at startup and
 * supplies the WorkManager configuration. `onCreate` loads a native library, bootstraps the
 * container with `AppProjectConfigurator` and binds three interfaces to their resolved
 * implementations. It then gives the container to `ViewModelResolver` and starts consent-driven
 * performance monitoring, health sync, background work and startup tasks. The companion owns the
 * single container and also holds data-binding adapters and a check for which asset locales are
 * really translated.
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory

import com.google.firebase.perf.FirebasePerformance
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProvider
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProviderImpl
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProvider
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProviderImpl
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.bootstrapper.impl.ContainerBootstrapper
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.background.workers.factory.BackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityWrapper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.startup.StartupInitializer
import com.galvemex.mobilesdk.services.health.HealthSyncData

import java.util.Locale

/**
 * `Configuration.Provider` lets WorkManager take its setup from `workManagerConfiguration` below.
 */
class Application : android.app.Application(), Configuration.Provider {
    /**
     * Both `lateinit` fields are assigned only in `onCreate`; reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var healthManager: HealthManager
    lateinit var dispatcherProviderFactory: DispatcherProviderFactory

    override fun onCreate() {
        super.onCreate()
        System.loadLibrary("OptimaCommonPackage")

        // The same companion container is passed as both of the first two arguments.
        ContainerBootstrapper().bootstrap(
            container,
            container,
            AppProjectConfigurator(
                applicationContext,
                this
            )
        )

        // Each implementation is resolved and then registered as a singleton instance under its
        // interface, so later resolves of the interface return that one object; this only works
        // after bootstrap has registered the implementations' dependencies.
        container.registerSingletonInstance(
            container.resolve(ConfigurationServiceProviderImpl::class.java),
            ConfigurationServiceProvider::class.java
        )

        container.registerSingletonInstance(
            container.resolve(RemoteControlServiceProviderImpl::class.java),
            RemoteControlServiceProvider::class.java
        )

        container.registerSingletonInstance(
            container.resolve(PairingManagerImpl::class.java),
            PairingManager::class.java
        )

        // This runs after the interface bindings above, so view models resolved through it can
        // depend on those interfaces.
        ViewModelResolver.initialize(container)

        controlFirebasePerformanceMonitoring()
        // `syncHiData` uses `healthManager`, so this assignment must come before that call.
        healthManager = container.resolve(HealthManager::class.java)
        dispatcherProviderFactory = container.resolve(
            DispatcherProviderFactory::class.java
        )
        syncHiData()
        container.resolve(BackgroundServiceManager::class.java)
            .initBackgroundWork()
        // The scale is logged as its string form, e.g. 1.3f becomes "1.3".
        val fontScale = resources.configuration.fontScale
        container.resolve(AnalyticsLogger::class.java)
            .setUserProperty("font_scale", fontScale.toString())

        // The result is discarded; the call exists only to construct the manager.
        container.resolve(AppRatingManager::class.java)
        container.resolve(StartupInitializer::class.java).doWork()
    }

    private fun syncHiData() {
        // Sync results are not used here
        val onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit = { }
        // From Android 12 onward, sync starts only if `BLUETOOTH_CONNECT` is already granted;
        // otherwise nothing is synced at startup. Below Android 12, sync starts unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                healthManager.syncWhenMetricsAvailableWithConnection(onSyncFinished = onSyncFinished)
            }
        } else {
            healthManager.syncWhenMetricsAvailableWithConnection(onSyncFinished = onSyncFinished)
        }
    }

    private fun setPerformanceMonitoringEnabled(isEnabled: Boolean) {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = isEnabled
    }

    private fun controlFirebasePerformanceMonitoring() {
        val userConsent = container.resolve(UserConsent::class.java)
        // `isOptOutEnabled` is nullable: null gives null, and null == true is false, so collection
        // is disabled; false enables it; true disables it.
        setPerformanceMonitoringEnabled(userConsent.isOptOutEnabled?.let { !it } == true)
        // The observer keeps collection in step with later opt-out changes, after the initial
        // value set above.
        userConsent.registerObserver(object : UserConsentObserver() {
            override fun onOptOutEnabledChanged(optOutEnabled: Boolean) {
                setPerformanceMonitoringEnabled(!optOutEnabled)
            }
        })
    }

    /**
     * Each read builds a new factory that hands worker creation to `BackgroundWorkerFactory`, and
     * only INFO and above is logged.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val workerFactory = DelegatingWorkerFactory().apply {
                addFactory(container.resolve(BackgroundWorkerFactory::class.java))
            }

            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setWorkerFactory(workerFactory)
                .build()
        }

    companion object {
        /**
         * This is the one container shared by the instance code and the companion functions for
         * the life of the process.
         */
        private val container = Container()

        fun isOptimaFlavor(): Boolean = false

        @JvmStatic
        fun registerCurrentActivity(activity: AppCompatActivity) {
            // Each call registers a new `ActivityWrapper` for the given activity.
            container.registerSingletonInstance(ActivityWrapper(activity), ActivityWrapper::class.java)
        }

        @BindingAdapter("visible")
        @JvmStatic
        fun setVisibility(view: View, visibility: Boolean) {
            // False maps to `GONE` rather than `INVISIBLE`, so the hidden view also gives up its
            // layout space.
            view.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        @BindingAdapter("setTint")
        @JvmStatic
        fun setTint(view: ImageButton, resourceId: Int) {
            // `resourceId` must be a color resource; it is resolved through the view's own
            // context.
            view.imageTintList = ColorStateList.valueOf(view.context.getColor(resourceId))
        }

        /**
         * English is always included. Any other asset locale is included only if its
         * `all_exitdemomode` text differs from the English text. A locale with no translation
         * falls back to the English string and is therefore left out.
         */
        fun getSupportedLocaleCodes(context: Context): Set<String> {
            val supportedLocaleCodes = HashSet<String>()
            val defaultLocale = Locale.ENGLISH
            supportedLocaleCodes.add(defaultLocale.toString())

            val englishTranslation = getLocalizedContext(context, defaultLocale)
                .resources.getString(R.string.all_exitdemomode)

            // Empty entries are dropped before each tag is parsed.
            context.assets.locales
                .filter { locale: String -> locale.isNotEmpty() }
                .forEach { locale: String ->
                    val currentLocale = Locale.forLanguageTag(locale)
                    if (englishTranslation != getLocalizedContext(
                            context,
                            currentLocale
                        )
                            .resources.getString(R.string.all_exitdemomode)
                    ) {
                        // Codes are stored with `Locale.toString`, so the tag "pt-BR" is added as
                        // "pt_BR".
                        supportedLocaleCodes.add(currentLocale.toString())
                    }
                }

            return supportedLocaleCodes
        }

        private fun getLocalizedContext(context: Context, locale: Locale): Context {
            // A copy is changed, so the caller's context configuration stays as it was.
            val configuration = android.content.res.Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
