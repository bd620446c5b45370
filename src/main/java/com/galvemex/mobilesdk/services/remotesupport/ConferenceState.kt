package com.galvemex.mobilesdk.services.remotesupport

/**
 * The state of a conference.
 */
public sealed class ConferenceState {

    /**
     * The conference is in the process of being started.
     */
    public object Starting : ConferenceState() {
        /**
         * The explicit name keeps logs readable, since a Kotlin object otherwise prints its class
         * name with a hash.
         */
        override fun toString(): String {
            return "Starting"
        }
    }

    /**
     * The conference is in the process of being stopped.
     * @property reason the reason why the conference was stopped.
     */
    public class Stopping(public val reason: ConferenceStoppingReason) : ConferenceState() {
        /**
         * The reason is printed inside the state, so one log line shows why the conference is
         * stopping.
         */
        override fun toString(): String {
            return "Stopping($reason)"
        }
    }

    /**
     * The conference has been stopped.
     */
    public object Stopped : ConferenceState() {
        override fun toString(): String {
            return "Stopped"
        }
    }

    /**
     * The conference has been started and available.
     */
    public object Started : ConferenceState() {
        override fun toString(): String {
            return "Started"
        }
    }

    /**
     * The conference is in the process of being restarted.
     */
    public object Restarting : ConferenceState() {
        override fun toString(): String {
            return "Restarting"
        }
    }
}
