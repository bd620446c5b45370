// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;

/** Synchronizes the two hearing devices of a binaural pair. */
public class BinauralSynchronizationService {
    public interface Iface {
        void EnableSynchronization(List<Integer> deviceHandles) throws TException;

        void DisableSynchronization() throws TException;

        void CancelSynchronization(int deviceHandle) throws TException;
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
                case "EnableSynchronization":
                    List<Integer> deviceHandles = new ArrayList<>();
                    for (Object element : Wire.list(args, 1)) deviceHandles.add((Integer) element);
                    iface.EnableSynchronization(deviceHandles);
                    return null;
                case "DisableSynchronization":
                    iface.DisableSynchronization();
                    return null;
                case "CancelSynchronization":
                    iface.CancelSynchronization(Wire.i32(args, 1));
                    return null;
                default:
                    throw unknown(method);
            }
        }
    }
}
