/*
 * Builds Url values either from a plain string or from a base plus a map of parameters.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.HashMap;

public abstract class UrlFactory {
    public abstract Url createUrl(String urlString);

    public abstract Url createParameterizedUrl(
            String base,
            HashMap<String, String> map);
}
