package com.galvemex.platformabstraction.web;

/**
 * Immutable value class encapsulating an url basically wrapping a string.
 */
public final class Url {

    /**
     * The url represented by a string.
     */
    final String mUrlString;

    /**
     * Initializes an immutable {@code Url} class embedding a string.
     *
     * @param urlString The url as a {@code String} that has to be provided.
     */
    public Url(String urlString) {
        // The string is not validated or normalized, so any text, including null, is accepted.
        this.mUrlString = urlString;
    }

    @Override
    public String toString() {
        // toString() prints the raw string; compare instances through getUrlString().
        return "Url{" +
                "mUrlString=" + mUrlString +
                "}";
    }

    public String getUrlString() {
        return mUrlString;
    }
}
