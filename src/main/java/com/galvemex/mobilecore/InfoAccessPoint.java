package com.galvemex.mobilecore;

import java.util.ArrayList;

/**
 * An info item is looked up by section and key, with an optional sub key, for a given language and
 * country.
 */
public interface InfoAccessPoint {
    /** Get product versions for the given product id.
     */
    ArrayList<String> getProductVersions(String productId);

    /** Get an info item string
     * @param section Section
     * @param key Key under section
     * @param subKey Optional sub key
     * @param language Language
     * @param country Country
     */
    StringResultOrError getInfoItemString(String section, String key, String subKey, String language, String country);
}
