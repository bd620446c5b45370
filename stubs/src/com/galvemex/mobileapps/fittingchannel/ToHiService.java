// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Calls from the fitting app to a hearing device; SendDataToDevice is one-way. */
public class ToHiService {
    public interface Iface {
        void SendDataToDevice(int deviceHandle, List<DeviceData> data) throws TException;
    }

    public static class Processor<I extends Iface> extends StandInProcessor {
        private final I iface;

        public Processor(I iface) {
            super("SendDataToDevice");
            this.iface = iface;
        }

        @Override
        Object call(String method, List<Object> args) throws TException {
            switch (method) {
                case "SendDataToDevice":
                    List<DeviceData> data = new ArrayList<>();
                    for (Object element : Wire.list(args, 2)) {
                        List<?> fields = (List<?>) element;
                        data.add(new DeviceData((ByteBuffer) Wire.field(fields, 1), Wire.i32(fields, 2)));
                    }
                    iface.SendDataToDevice(Wire.i32(args, 1), data);
                    return null;
                default:
                    throw unknown(method);
            }
        }
    }
}
