// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.util.List;

/** Reboots a hearing device. */
public class RebootService {
    public interface Iface {
        void Reboot(int deviceHandle) throws TException;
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
                case "Reboot":
                    iface.Reboot(Wire.i32(args, 1));
                    return null;
                default:
                    throw unknown(method);
            }
        }
    }
}
