/*
 * Abstract lookup of info-item text per product version and language, and of a product's versions.
 */
package com.galvemex.mobileapps.application;

public abstract class InfoAccessPoint {
    public abstract StringResultOrError getInfoItemString(String infoItemId, String productVersion, String languageCode);

    public abstract java.util.ArrayList<String> getProductVersions(String productId);
}
