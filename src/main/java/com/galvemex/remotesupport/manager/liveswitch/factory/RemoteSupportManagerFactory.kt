/*
 * Builds and wires the LiveSwitch remote-support managers from one context, one logger and one
 * reporting facility. The init block creates a single LiveSwitchFittingApp, a single
 * FittingSessionReporter and a single ConfigurationManager. It then passes these same instances to
 * the managers, so the managers share data-channel state, session reporting and configuration.
 */
package com.galvemex.remotesupport.manager.liveswitch.factory

import android.content.Context
import com.galvemex.remotesupport.common.utils.LoggingFacility
import com.galvemex.remotesupport.manager.fitting.FittingManager
import com.galvemex.remotesupport.manager.liveswitch.conference.App
import com.galvemex.remotesupport.manager.liveswitch.conference.ConferenceManager
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationManager
import com.galvemex.remotesupport.manager.liveswitch.fitting.FittingManagerDS
import com.galvemex.remotesupport.manager.liveswitch.fitting.LiveSwitchFittingApp
import com.galvemex.remotesupport.manager.liveswitch.presence.PresenceManager
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReporter
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReportingFacility

class RemoteSupportManagerFactory(context: Context,
                                  loggingFacility: LoggingFacility,
                                  fittingSessionReporterFacility: FittingSessionReportingFacility) {

    val presenceManager: PresenceManager
    val fittingManager: FittingManager
    internal val conferenceManager: ConferenceManager

    init {
        val fittingApp = LiveSwitchFittingApp(context, loggingFacility)
        // Registers the fitting app and the logger on this context's App singleton before any
        // manager is built. LiveSwitchFittingApp later sends its connection info through this same
        // singleton.
        App.getInstance(context).fittingApp = fittingApp
        App.getInstance(context).setLogger(loggingFacility)

        val reporter = FittingSessionReporter(fittingSessionReporterFacility, loggingFacility)
        val configurationManager = ConfigurationManager()

        // The conference manager and the presence manager receive the same reporter and
        // configuration instance.
        conferenceManager = ConferenceManager(context, loggingFacility, reporter, configurationManager)
        // The fitting manager wraps the same fittingApp that was registered on App above.
        fittingManager = FittingManagerDS(fittingApp, loggingFacility)
        presenceManager = PresenceManager(loggingFacility, reporter, fittingApp, configurationManager, context.contentResolver)
    }
}
