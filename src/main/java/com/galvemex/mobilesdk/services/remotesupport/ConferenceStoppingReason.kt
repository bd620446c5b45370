package com.galvemex.mobilesdk.services.remotesupport

import com.galvemex.mobilesdk.common.SMError

/**
 * The reason why a conference is stopped.
 */
public sealed class ConferenceStoppingReason {

    /**
     * The conference stopped normally because the client hung up.
     */
    public object ClientHungUp : ConferenceStoppingReason() {
        /**
         * Fixed names make stopping reasons print the same in every log.
         */
        override fun toString(): String {
            return "ClientHungUp"
        }
    }

    /**
     * The conference stopped normally because the hearing care professional hung up.
     */
    public object HcpHungUp : ConferenceStoppingReason() {
        override fun toString(): String {
            return "HcpHungUp"
        }
    }

    /**
     * The conference stopped because of an error.
     * @property error the error why the conference was stopped.
     */
    public class Error(public val error: SMError) : ConferenceStoppingReason() {
        /**
         * The wrapped error is printed with the reason, so logs show the cause without reading the
         * error field.
         */
        override fun toString(): String {
            return "Error($error)"
        }
    }
}
