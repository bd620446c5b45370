// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.util.List;

/** Asks for the connected hearing devices. */
public class ControlService {
    public interface Iface {
        List<Integer> GetConnectedDevices() throws TException;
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
                case "GetConnectedDevices":
                    return iface.GetConnectedDevices();
                default:
                    throw unknown(method);
            }
        }
    }
}
