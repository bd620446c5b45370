// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.util.List;

/** Gives the fitting app sole access to a hearing device. */
public class ExclusiveAccessService {
    public interface Iface {
        void EnableExclusiveAccess(int deviceHandle) throws TException;

        void DisableExclusiveAccess(int deviceHandle) throws TException;
    }

    public static class Processor<I extends Iface> extends StandInProcessor {
        private final I iface;

        public Processor(I iface) {
            super();
            this.iface = iface;
        }

        @Override
        Object call(String method, List<Object> args) throws TException {
            switch (method) {
                case "EnableExclusiveAccess":
                    iface.EnableExclusiveAccess(Wire.i32(args, 1));
                    return null;
                case "DisableExclusiveAccess":
                    iface.DisableExclusiveAccess(Wire.i32(args, 1));
                    return null;
                default:
                    throw unknown(method);
            }
        }
    }
}
