/*
 * Priority passed to readSamObjectsOfDevice; writes in MOInteractorDelegate take none.
 */
package com.galvemex.monitoring;

public enum MOObjectAccessPriority
{
    BACKGROUND,
    HIGH_PRIORITY
}
