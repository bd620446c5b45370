// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

import java.nio.ByteBuffer;
import java.util.List;

/** Calls from the hearing device side to the fitting app; SendDataToFittingApp is one-way. */
public class FromHiService {
    public interface Iface {
        void SendDataToFittingApp(int deviceHandle, List<ByteBuffer> data) throws TException;
    }

    public static class Client extends TServiceClient {
        /**
         * Generated Thrift client factories implement TServiceClientFactory and can also take
         * separate input and output protocols; this one does neither.
         */
        public static class Factory {
            public Client getClient(TProtocol protocol) {
                return new Client(protocol);
            }
        }

        public Client(TProtocol protocol) {
            super(protocol);
        }

        public void send_SendDataToFittingApp(int deviceHandle, List<ByteBuffer> data) throws TException {
            Wire.write(oprot_, "SendDataToFittingApp", TMessageType.ONEWAY, ++seqid_, (short) 1, deviceHandle, data);
        }
    }
}
