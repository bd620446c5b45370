// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

/** The error a service answers a call with. */
public class MobileAppException extends TException {
    /**
     * Generated Thrift exceptions keep such a field public but not final, and add a setter and a
     * no-argument constructor.
     */
    public final ErrorCode errorCode;

    public MobileAppException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }
}
