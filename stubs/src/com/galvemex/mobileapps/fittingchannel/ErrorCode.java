// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TEnum;

/**
 * Generated Thrift enums also have a static findByValue that gives null for an unknown value; this
 * stub has none.
 */
public enum ErrorCode implements TEnum {
    SERVICE_NOT_SUPPORTED(1);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
