// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

/** Calls from the hearing device side to the fitting app; NotifyDeviceDisconnected is one-way. */
public class NotificationFromHiService {
    public interface Iface {
        void NotifyDeviceDisconnected(int deviceHandle) throws TException;
    }

    /**
     * Unlike a generated Thrift client, this one has no NotifyDeviceDisconnected method wrapping
     * send_ and no constructor taking two protocols.
     */
    public static class Client extends TServiceClient {
        public static class Factory {
            public Client getClient(TProtocol protocol) {
                return new Client(protocol);
            }
        }

        public Client(TProtocol protocol) {
            super(protocol);
        }

        public void send_NotifyDeviceDisconnected(int deviceHandle) throws TException {
            Wire.write(oprot_, "NotifyDeviceDisconnected", TMessageType.ONEWAY, ++seqid_, (short) 1, deviceHandle);
        }
    }
}
