/*
 * Stand-in for the native library OptimaCommonPackage: the web side its in-memory services share.
 * The endpoint its web configurators name is the setting standin.core.web.endpoint (a system
 * property), which the start and the tests point at the stand-in insights cloud
 * (standin.cloud.InsightsCloud) on this machine; while it is unset the core has no web service,
 * as before. Its sign-in is a plain stand-in: while an endpoint is set it hands out one token,
 * made once and kept in the project's KeyValueStore. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.platformabstraction.KeyValueStore;

import java.util.UUID;

final class StandInWeb {
    static final String ENDPOINT_SETTING = "standin.core.web.endpoint";
    private static final String TOKEN_KEY = "StandIn.Web.Token";

    private StandInWeb() {
    }

    /** The base address of the web services, or "" when none is set. */
    static String endpoint() {
        return System.getProperty(ENDPOINT_SETTING, "");
    }

    /** The token of the stand-in sign-in, or null while no web service is set. */
    static synchronized String token(StandInCore core) {
        if (endpoint().isEmpty()) return null;
        KeyValueStore store = core.settings();
        String token = store == null ? "" : store.retrieveString(TOKEN_KEY, "");
        if (token.isEmpty()) {
            token = "Bearer " + UUID.randomUUID();
            if (store != null) store.storeString(TOKEN_KEY, token);
        }
        return token;
    }
}
