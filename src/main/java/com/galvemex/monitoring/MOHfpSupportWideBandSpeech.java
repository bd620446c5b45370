package com.galvemex.monitoring;

/**
 * Response message from HFP Support wide band speech read/write.
 */
public final class MOHfpSupportWideBandSpeech
{
    // Whether or not adaptive bandwidth is enabled (wide-band speech over bluetooth).
    final boolean adaptiveBandwidthEnabled;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Initialization for MOHfpSupportWideBandSpeech.
     *
     * @param adaptiveBandwidthEnabled - Whether or not adaptive bandwidth is enabled (wide-band speech over bluetooth).
     * @param hasError - Denotes whether an error occured.
     */
    public MOHfpSupportWideBandSpeech(boolean adaptiveBandwidthEnabled, boolean hasError)
    {
        // The two fields are independent, so a reader should check hasError before trusting
        // adaptiveBandwidthEnabled.
        this.adaptiveBandwidthEnabled = adaptiveBandwidthEnabled;
        this.hasError = hasError;
    }

    /**
     * toString for MOHfpSupportWideBandSpeech.
     */
    @Override
    public String toString()
    {
        // The string is for logging only and carries both flags so that a failed response stays
        // distinguishable from a disabled setting.
        return "MOHfpSupportWideBandSpeech{adaptiveBandwidthEnabled=" + this.adaptiveBandwidthEnabled + ",hasError=" + this.hasError + "}";
    }

    /**
     * Returns the current value of adaptiveBandwidthEnabled.
     *
     * @return Whether or not adaptive bandwidth is enabled (wide-band speech over bluetooth).
     */
    public boolean getAdaptiveBandwidthEnabled()
    {
        return this.adaptiveBandwidthEnabled;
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
}
