// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;

/** Agrees on the services both sides support. */
public class CapabilityService {
    public interface Iface {
        List<String> GetSetSupportedServices(List<String> supportedServices) throws TException;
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
                case "GetSetSupportedServices":
                    List<String> services = new ArrayList<>();
                    for (Object element : Wire.list(args, 1)) services.add(Wire.text(element));
                    return iface.GetSetSupportedServices(services);
                default:
                    throw unknown(method);
            }
        }
    }
}
