package com.galvemex.mobileapps.analytics;

import java.util.ArrayList;

/**
 * Stores the parameter to use for an event. Should not be exposed outside of the analytics library.
 * Repeatedly setting a parameter will override the previous assignment.
 */

public abstract class EventParametersBuilder {
    /**
     * Setting the same key again overwrites the earlier value, so clear is needed only to drop a
     * key entirely.
     */
    public abstract void clear(Parameter paramKey);

    public abstract void clearAll();

    /**
     * There are no int or long overloads, so wider integers must be converted to one of these
     * types first.
     */
    public abstract void withBool(Parameter paramKey, boolean paramValue);

    public abstract void withByte(Parameter paramKey, byte paramValue);

    public abstract void withDouble(Parameter paramKey, double paramValue);

    public abstract void withFloat(Parameter paramKey, float paramValue);

    public abstract void withShort(Parameter paramKey, short paramValue);

    public abstract void withString(Parameter paramKey, String paramValue);

    public abstract void withStringList(Parameter paramKey, ArrayList<String> paramValue);
}
