/*
 * Wraps a URL string without parsing or validating it; UrlFactory builds instances and HttpClient
 * takes them as request targets.
 */
package com.galvemex.mobileapps.platformabstraction;

public final class Url {
    final String urlString;

    public Url(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public String toString() {
        return "Url{"
                + "urlString=" + urlString
                + "}";
    }


    public String getUrlString() {
        return urlString;
    }
}
