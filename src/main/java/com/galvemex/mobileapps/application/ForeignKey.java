/*
 * Immutable wrapper for a single short key, with a getter and a toString of the form
 * ForeignKey{key=n}.
 */
package com.galvemex.mobileapps.application;

final public class ForeignKey {

    /*package*/ final short key;

    public ForeignKey(
            short key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "ForeignKey{" +
                "key=" + key +
        "}";
    }

    public short getKey() {
        return key;
    }

}
