package com.galvemex.mobileapps.application;

/**
 * Collects all proxy callbacks for the web secret configurator
 */
public abstract class WebSecretConfigurator {
    /**
     * Returns the api key.
     *
     * @param management Management Id / environment of the microsoft nsp.
     */
    public abstract String getApiKey(EnvironmentType management);

    /**
     * Returns the Client Id.
     *
     * @param management Management Id / environment of the microsoft nsp.
     */
    public abstract String getClientId(EnvironmentType management);

    /**
     * Returns the Client Secret from the resource.
     *
     * @param management Management Id / environment of the microsoft nsp.
     */
    public abstract String getClientSecret(EnvironmentType management);

    /**
     * returns the notification type list
     */
    public abstract java.util.ArrayList<String> getNotificationTypes();
}
