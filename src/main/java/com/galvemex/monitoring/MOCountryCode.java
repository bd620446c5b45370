package com.galvemex.monitoring;

/** Country code. */

public final class MOCountryCode {
    
    /** Country code. */
    final String countryCode;
    /** Flag if the attempt of this read failed or succeeded. */
    final boolean hasError;

    /**
     * Immutable value produced by a country code read; countryCode should be read only when
     * hasError is false.
     */
    public MOCountryCode(
            String countryCode,
            boolean hasError) {
        this.countryCode = countryCode;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        return "MOCountryCode{" +
                "countryCode=" + countryCode + "," +
                "hasError=" + hasError +
                "}";
    }

    public String getCountryCode() {
        return countryCode;
    }


    public boolean getHasError() {
        return hasError;
    }


}
