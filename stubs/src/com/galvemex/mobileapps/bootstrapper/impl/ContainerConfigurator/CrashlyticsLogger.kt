package com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator

import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

/**
 * Stand-in for the app's Crashlytics logger (a PlatformLogger that reports to Firebase Crashlytics,
 * an outside service, once the user's consent is known): it keeps the exclude filter and the
 * consent it is given and records nothing.
 */
class CrashlyticsLogger : PlatformLogger() {

    private var excludeFilter = ArrayList<LogLevel>()

    private var userConsent: UserConsent? = null

    fun initialize(userConsent: UserConsent) {
        this.userConsent = userConsent
    }

    override fun setExcludeFilter(excludeList: ArrayList<LogLevel>) {
        excludeFilter = excludeList
    }

    override fun getExcludeFilter(): ArrayList<LogLevel> = excludeFilter

    override fun log(level: LogLevel, logLine: String) {
        // records nothing
    }
}
