package com.galvemex.monitoring;

/**
 * Name of file to denote file names.
 */
public enum MOFileName
{
    /**
     * Values name which device file a read or write addresses.
     */
    SHAREDCLIENTDATA,
    FITTINGBLOB
}
