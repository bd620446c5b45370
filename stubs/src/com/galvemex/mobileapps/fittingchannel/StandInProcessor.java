// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads one call, hands it on to the service and, unless the call is one-way, writes its reply: the
 * result, a MobileAppException, or a TApplicationException for an unknown method or another failure.
 */
abstract class StandInProcessor implements TProcessor {
    private final Set<String> oneway;

    StandInProcessor(String... oneway) {
        this.oneway = new HashSet<>(Arrays.asList(oneway));
    }

    /** Calls the service; returns its result (null for a void method). */
    abstract Object call(String method, List<Object> args) throws TException;

    static TApplicationException unknown(String method) {
        return new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + method + "'");
    }

    @Override
    public void process(TProtocol in, TProtocol out) throws TException {
        TMessage message = in.readMessageBegin();
        List<Object> args = Wire.readStruct(in);
        in.readMessageEnd();
        if (oneway.contains(message.name)) {
            // Any exception from a one-way call leaves process() here, while Thrift's
            // ProcessFunction logs and drops such failures other than transport errors.
            call(message.name, args);
            return;
        }
        try {
            Wire.write(out, message.name, TMessageType.REPLY, message.seqid, (short) 0, call(message.name, args));
        } catch (MobileAppException e) {
            Wire.write(out, message.name, TMessageType.REPLY, message.seqid, (short) 1, e);
        } catch (TApplicationException e) {
            Wire.writeException(out, message, e);
        } catch (TTransportException e) {
            throw e;
        } catch (TException | RuntimeException e) {
            // Thrift's ProcessFunction replies with "Internal error processing" and the method
            // name; this stub sends the exception's own message instead.
            Wire.writeException(out, message, new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage()));
        }
    }
}
