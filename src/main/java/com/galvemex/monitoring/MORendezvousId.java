package com.galvemex.monitoring;

/**
 * Response message from Rendezvous Id read/write.
 */
public final class MORendezvousId
{
    // The Rendezvous Id that has been read from the device.
    final String rendezvousId;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Initialization for MORendezvousId.
     *
     * @param rendezvousId - The Rendezvous Id that has been read from the device.
     * @param hasError - Denotes whether an error occured.
     */
    public MORendezvousId(String rendezvousId, boolean hasError)
    {
        // rendezvousId can hold a value even on error, so callers check hasError first.
        this.rendezvousId = rendezvousId;
        this.hasError = hasError;
    }

    /**
     * toString for MORendezvousId.
     */
    @Override
    public String toString()
    {
        return "MORendezvousId{rendezvousId=" + this.rendezvousId + ",hasError=" + this.hasError + "}";
    }

    /**
     * Returns the current value of hasError.
     *
     * @return Denotes whether an error occured.
     */
    public boolean getHasError()
    {
        return this.hasError;
    }

    /**
     * Returns the current value of rendezvousId.
     *
     * @return The Rendezvous Id that has been read from the device.
     */
    public String getRendezvousId()
    {
        return this.rendezvousId;
    }
}
