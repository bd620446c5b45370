package com.galvemex.monitoring;

/**
 * Response message from Json String read/write.
 */
public final class MOJsonString
{
    // The json string to be sent to device.
    final String json;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Initialization for MOJsonString.
     *
     * @param json - The json string to be sent to device.
     * @param hasError - Denotes whether an error occured.
     */
    public MOJsonString(String json, boolean hasError)
    {
        // json is kept even when hasError is set, so callers check the flag first.
        this.json = json;
        this.hasError = hasError;
    }

    /**
     * toString for MOJsonString.
     */
    @Override
    public String toString()
    {
        return "MOJsonString{json=" + this.json + ",hasError=" + this.hasError + "}";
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
     * Returns the current value of json.
     *
     * @return The json string to be sent to device.
     */
    public String getJson()
    {
        return this.json;
    }
}
