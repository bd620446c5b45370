/*
 * Sends analytics events, user properties, the user ID and screen views to Firebase Analytics,
 * gated by the user's consent. Nothing works until initialize supplies the UserConsent and
 * UserPropertyRepository: ensureInitialized throws while either is null, and isEnabled is false
 * while consent is missing. initialize turns collection on or off from the opt-out flag, pushes
 * the stored user properties, and registers observers on both sources. Every logged event carries
 * the sessionUuid fixed at construction. Tracking IDs are fetched through the Dispatcher rather
 * than on the caller's thread.
 */
package com.galvemex.mobileapps.analytics.impl

import android.content.Context
import android.os.Bundle
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.FirebaseApp
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.ManualScreenNameParser
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.analytics.UserPropertyRepository
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.platformabstraction.Dispatcher
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.Operation
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.UuidFactory

import java.io.IOException

class FirebaseAnalytics(

        private val context: Context,
        private val platformLogger: PlatformLogger,
        uuidFactory: UuidFactory,
        private val dispatcher: Dispatcher

) : AnalyticsLogger {

    override val projectId: String
        get() {
            ensureInitialized()
            // Returns an empty string when Firebase has no options or no project ID.
            return FirebaseApp.getInstance()?.options?.projectId ?: ""
        }

    private val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics =
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
    /**
     * Generated once per instance, so every event from this logger shares the same session value.
     */
    override val sessionUuid: String = uuidFactory.generateUuid()

    private var userConsent: UserConsent? = null
    private var userPropertyRepository: UserPropertyRepository? = null

    private var userConsentObserver: UserConsentObserver? = null
    private var userPropertyObserver: UserPropertyObserver? = null

    /**
     * False when consent is unset or its opt-out flag is null, which matches initialize treating a
     * missing value as opted out; every logging method returns early while this is false.
     */
    private val isEnabled: Boolean
        get() = userConsent?.isOptOutEnabled?.not() ?: false


    fun initialize(userConsent: UserConsent, userPropertyRepository: UserPropertyRepository) {
        // Both fields must be set before the calls below, because setAnalyticsCollectionEnabled
        // and setUserProperty run ensureInitialized, which throws while either is null.
        this.userConsent = userConsent
        this.userPropertyRepository = userPropertyRepository

        // A missing opt-out value counts as opted out
        val userOptOut = userConsent.isOptOutEnabled ?: true
        setAnalyticsCollectionEnabled(!userOptOut)

        // Each property goes through setUserProperty, so while the user is opted out no property
        // reaches Firebase.
        initializeUserProperties()

        userConsentObserver = UserConsentObserver(this)

        userPropertyObserver = UserPropertyObserver(this, userPropertyRepository)

        registerObservers()
    }

    protected fun finalize() {

        // Unregister Observables

        ensureInitialized()

        unregisterObservers()
    }


    override fun logEvent(name: Event, eventParametersBuilder: com.galvemex.mobileapps.analytics.EventParametersBuilder?) {
        // There is no ensureInitialized call here: before initialize, isEnabled is false, so
        // events are silently dropped instead of throwing.
        if (isEnabled.not()) {
            return
        }

        val eventBuilder = eventParametersBuilder ?: makeEventBuilder()
        eventBuilder.withString(Parameter.sessionUuid, sessionUuid)

        // The builder must be this package's EventParametersBuilder, whether it was passed in or
        // came from makeEventBuilder; any other implementation makes this cast throw
        // ClassCastException.
        val bundle = (eventBuilder as EventParametersBuilder).build()
        val bundleDescription = bundle?.let { bundle.toString() } ?: "<no parameters>"
        platformLogger.log(LogLevel.VERBOSE, "Analytics logging event: $name, $bundleDescription")

        firebaseAnalytics.logEvent(name.toString(), bundle)
    }

    override fun setUserProperty(name: String, value: String?) {
        ensureInitialized()

        if (isEnabled.not()) {
            return
        }

        value.also {
            it?.let {
                platformLogger.log(LogLevel.VERBOSE, "Analytics setting property: $name, $value")
            } ?: platformLogger.log(LogLevel.VERBOSE, "Analytics removing property: $name")
        }

        // A null value is passed through to Firebase, and the log above reports this case as
        // removing the property.
        firebaseAnalytics.setUserProperty(name, value)
    }

    override fun setUserID(userID: String?) {
        ensureInitialized()

        if (isEnabled.not()) {
            return
        }

        userID.also {
            it?.let {
                platformLogger.log(LogLevel.VERBOSE, "Analytics setting userID: $userID")
            } ?: platformLogger.log(LogLevel.VERBOSE, "Analytics removing user ID")
        }

        firebaseAnalytics.setUserId(userID)
    }

    override fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?) {
        ensureInitialized()

        if (isEnabled.not()) {
            return
        }

        // screenObject appears only in the log message; Firebase receives just the parsed name and
        // the class override, and either may be null.
        val adjustedScreenName = screenName?.let { ManualScreenNameParser.toString(it) }

        platformLogger.log(
                LogLevel.VERBOSE,
                "Analytics setting current screen: ${screenObject}, screenName = ${adjustedScreenName ?: "NULL"}, screenClassOverride = ${screenClassOverride
                        ?: "NULL"}"
                                  )

        val bundle = Bundle().apply {
            putString(FIREBASE_SCREEN_NAME, adjustedScreenName)
            putString(FIREBASE_SCREEN_CLASS, screenClassOverride)
        }
        firebaseAnalytics.logEvent(FIREBASE_EVENT_SCREEN_VIEW, bundle)
    }

    override fun makeEventBuilder(): com.galvemex.mobileapps.analytics.EventParametersBuilder {
        return EventParametersBuilder()
    }

    /**
     * Unlike the other calls, this one runs without an initialization or consent check.
     */
    override fun resetAnalyticsData() {
        firebaseAnalytics.resetAnalyticsData()
    }


    override fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver) {

        // The Operation runs through the Dispatcher, so the receiver may be called on another
        // thread.
        dispatcher.dispatch(
                object : Operation() {
                    override fun execute() {
                        try {
                            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                            // A null id throws here and lands in the NullPointerException handler,
                            // which, like the IO and state handlers, only logs, so the receiver is
                            // never called.
                            trackingIdReceiver.receive(advertisingIdInfo.id!!)
                        } catch (e: IOException) {
                            platformLogger.log(LogLevel.ERROR, e.toString())
                        } catch (e: IllegalStateException) {
                            platformLogger.log(LogLevel.ERROR, e.toString())
                        } catch (e: NullPointerException) {
                            platformLogger.log(LogLevel.ERROR, e.toString())
                        } catch (e: GooglePlayServicesNotAvailableException) {
                            platformLogger.log(LogLevel.ERROR, e.toString())
                            // Only the two Play services failures still give the receiver a value.
                            trackingIdReceiver.receive(Settings.Secure.ANDROID_ID)
                        } catch (e: GooglePlayServicesRepairableException) {
                            platformLogger.log(LogLevel.ERROR, e.toString())
                            trackingIdReceiver.receive(Settings.Secure.ANDROID_ID)
                        }
                    }
                }
                         )
    }


    // ******************** Public Methods

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // Throws if initialize has not yet stored the consent and the repository.
        ensureInitialized()
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

        if (enabled) {
            // Enabling re-sends every stored user property, while disabling pushes nothing.
            initializeUserProperties()
        }
    }


    // ******************** Observation Methods

    private fun registerObservers() {
        userConsent?.registerObserver(userConsentObserver)

        userPropertyRepository?.registerObserver(userPropertyObserver)
    }

    private fun unregisterObservers() {
        userConsent?.unregisterObserver(userConsentObserver)

        userPropertyRepository?.unregisterObserver(userPropertyObserver)
    }


    // ******************** Private Methods

    private fun initializeUserProperties() {
        // A null repository or a null property list becomes an empty list, so nothing is sent.
        userPropertyRepository?.getUserProperties().orEmpty().forEach { userProperty ->
            setUserProperty(userProperty.name, userProperty.value)
        }
    }

    /**
     * Guards every call that needs initialize to have run, throwing a RuntimeException that names
     * the first missing dependency.
     */
    private fun ensureInitialized() {
        if (userConsent == null) {
            throw RuntimeException("UserConsent must not be null")
        }

        if (userPropertyRepository == null) {
            throw RuntimeException("UserPropertyRepository must not be null")
        }
    }


    companion object {
        private const val FIREBASE_EVENT_SCREEN_VIEW = "screen_view"
        private const val FIREBASE_SCREEN_NAME = "screen_name"
        private const val FIREBASE_SCREEN_CLASS = "screen_class"

    }
}
