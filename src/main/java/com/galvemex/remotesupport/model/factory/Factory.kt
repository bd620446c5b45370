/*
 * Factory's companion holds one shared instance of each model object and builds them all, from
 * manager instances, when set is called. Each property can be read from anywhere but only assigned
 * inside the companion, and in the code here only set assigns them, so every property except
 * configuration is null until set runs. Inside set, objects are built in dependency order: later
 * constructors receive instances built earlier in the same call. The single configuration object
 * is handed to several of them.
 */
package com.galvemex.remotesupport.model.factory

import com.galvemex.remotesupport.common.utils.LoggingFacility
import com.galvemex.remotesupport.common.utils.Manager
import com.galvemex.remotesupport.common.utils.Model
import com.galvemex.remotesupport.manager.conference.ConferenceManager
import com.galvemex.remotesupport.manager.connection.ConnectionManager
import com.galvemex.remotesupport.manager.fitting.FittingManager
import com.galvemex.remotesupport.manager.monitoring.MonitoringManager
import com.galvemex.remotesupport.manager.pairing.PairingManager
import com.galvemex.remotesupport.manager.presence.PresenceManager
import com.galvemex.remotesupport.manager.scan.ScanManager
import com.galvemex.remotesupport.model.authentication.RSAuthentication
import com.galvemex.remotesupport.model.conference.Conference
import com.galvemex.remotesupport.model.configuration.RSConfiguration
import com.galvemex.remotesupport.model.connection.Connection
import com.galvemex.remotesupport.model.fitting.Fitting
import com.galvemex.remotesupport.model.fitting.FittingClient
import com.galvemex.remotesupport.model.fitting.FittingMediator
import com.galvemex.remotesupport.model.monitoring.Monitoring
import com.galvemex.remotesupport.model.pairing.Pairing
import com.galvemex.remotesupport.model.presence.Presence
import com.galvemex.remotesupport.model.remotesupport.RemoteSupportService
import com.galvemex.remotesupport.model.room.Room
import com.galvemex.remotesupport.model.scan.Scan
import com.galvemex.remotesupport.model.session.Session

class Factory {
    companion object {
        @JvmStatic
        var authentication: RSAuthentication? = null
            private set

        @JvmStatic
        var conference: Conference? = null
            private set

        @JvmStatic
        var connection: Connection? = null
            private set

        @JvmStatic
        var fitting: Fitting? = null
            private set

        /**
         * Kept private: callers reach the fitting client and mediator only through the Fitting and
         * Session objects built from them.
         */
        private var fittingClient: FittingClient? = null

        private var fittingMediator: FittingMediator? = null

        @JvmStatic
        var monitoring: Monitoring? = null
            private set

        @JvmStatic
        var pairing: Pairing? = null
            private set

        @JvmStatic
        var presence: Presence? = null
            private set

        @JvmStatic
        var remoteSupportService: RemoteSupportService? = null
            private set

        @JvmStatic
        var room: Room? = null
            private set

        @JvmStatic
        var scan: Scan? = null
            private set

        @JvmStatic
        var session: Session? = null
            private set

        /**
         * Created once with the companion and never replaced. Scan, Presence, Conference and
         * RemoteSupportService all receive this same object, including when set is called again.
         */
        @JvmStatic
        val configuration = RSConfiguration()

        /**
         * Calling set again builds a fresh instance for every property except configuration.
         * Callers that kept references to the earlier objects still hold those objects.
         */
        @JvmStatic
        fun set(
            conferenceManager: ConferenceManager,
            connectionManager: ConnectionManager,
            fittingManager: FittingManager,
            monitoringManager: MonitoringManager,
            pairingManager: PairingManager,
            presenceManager: PresenceManager,
            scanManager: ScanManager,
            modelLoggingFacility: LoggingFacility?,
            managerLoggingFacility: LoggingFacility?
        ) {
             // The logging facilities are installed before any model object is built. A null
             // argument leaves the current facility as it is.
             modelLoggingFacility?.let {
                 Model.Log.setLoggingFacility(it)
             }

             managerLoggingFacility?.let {
                 Manager.Log.setLoggingFacility(it)
             }

             scan = Scan(scanManager, configuration)

             pairing = Pairing(pairingManager)

             authentication = RSAuthentication()

             presence = Presence(presenceManager, authentication, configuration)

             room = Room(presence)

             // The !! is required because room is a mutable companion property, so Kotlin cannot
             // smart-cast it. It cannot throw, since room was assigned just above.
             conference = Conference(
                conferenceManager,
                room!!,
                configuration
            )

             connection = Connection(
                connectionManager,
                pairing
            )

             monitoring = Monitoring(monitoringManager)

             fittingClient = FittingClient(
                fittingManager,
                room
            )

             // Must come after connection and fittingClient exist, and before fitting and session,
             // which both take the mediator.
             fittingMediator = FittingMediator(
                connection,
                fittingClient
            )

            fitting = Fitting(
                fittingManager,
                fittingMediator,
                room
            )

            session = Session(
                fittingMediator,
                fitting
            )

            // Built last because it needs authentication, room, conference and fitting. Each !!
            // holds because all four were assigned earlier in this call.
            remoteSupportService = RemoteSupportService(
                authentication!!,
                room!!,
                conference!!,
                fitting!!,
                configuration
            )
       }
    }
}
