/*
 * String constants used as parameter keys and fixed values shared across the module; the class
 * holds nothing else.
 */
package com.galvemex.remotesupport.common.parameters;

public class ParameterDefinition {
    public static final String BACKEND_API_KEY = "BACKEND_API_KEY";

    public static final String DSM_PARAM_PRESENCE_INSTANCE_ID_KEY = "DSM_PARAM_PRESENCE_INSTANCE_ID_KEY";

    /**
     * For these signaling entries the constant name differs from its string value, which drops the
     * DSM_PARAM_ prefix and the _KEY suffix, so any lookup must use the value shown, not the
     * constant name.
     */
    public static final String DSM_PARAM_ESOL_SIGNALING_URL_KEY = "ESOL_SIGNALING_URL";
    public static final String DSM_PARAM_ESOL_SIGNALING_RID_CHANNEL_NAME_PREFIX_KEY = "ESOL_SIGNALING_RID_CHANNEL_NAME_PREFIX";
    public static final String DSM_PARAM_ESOL_SIGNALING_RID_SESSION_ID_PREFIX_KEY = "ESOL_SIGNALING_RID_SESSION_ID_PREFIX";

    public static final String USER_AGENT = "USER_AGENT";

    public static final String PRESENCE_INFO_SESSION_ID = "PRESENCE_INFO_SESSION_ID";
    public static final String PRESENCE_INFO_FIRST_NAME = "PRESENCE_INFO_FIRST_NAME";
    public static final String PRESENCE_INFO_LAST_NAME = "PRESENCE_INFO_LAST_NAME";
    public static final String PRESENCE_INFO_IMAGE_URL = "PRESENCE_INFO_IMAGE_URL";
    public static final String PRESENCE_INFO_IS_ANONYMOUS = "PRESENCE_INFO_IS_ANONYMOUS";

    public static final String REACHABILITY_NETWORK_TECHNOLOGY_WIFI = "WIFI";
    /**
     * Same string as the default connection type that ConnectionInfo starts with and reports until
     * a real type is set.
     */
    public static final String REACHABILITY_NETWORK_TECHNOLOGY_UNKNOWN = "unknown";
}
