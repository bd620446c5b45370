/*
 * Same shape as ForeignKey, one short key with getter and toString, but a distinct type, so
 * neither can be passed where the other is expected.
 */
package com.galvemex.mobileapps.application;

final public class ForeignKeyDl {

    /*package*/ final short key;

    public ForeignKeyDl(
            short key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "ForeignKeyDl{" +
                "key=" + key +
        "}";
    }

    public short getKey() {
        return key;
    }

}
