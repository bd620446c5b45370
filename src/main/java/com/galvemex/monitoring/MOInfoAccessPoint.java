package com.galvemex.monitoring;

/**
 * Group, item, subItem and qualifier together select one info item.
 */
public abstract class MOInfoAccessPoint
{
    // Returns the string value of the info item for the given group, item, subItem and qualifier, or an error.
    public abstract MOStringResultOrError getInfoItemString(String group, String item, String subItem, String qualifier);
}
