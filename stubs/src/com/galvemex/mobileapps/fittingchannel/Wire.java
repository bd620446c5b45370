// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A call is a message whose struct holds the arguments as fields 1, 2, ...; a reply holds the result
 * as field 0 or a MobileAppException as field 1. Values are i32, string/binary, list or struct.
 */
final class Wire {
    private static final TStruct STRUCT = new TStruct("");

    private Wire() {
    }

    static void write(TProtocol out, String method, byte messageType, int seqid, short firstId, Object... values)
            throws TException {
        out.writeMessageBegin(new TMessage(method, messageType, seqid));
        writeStruct(out, firstId, values);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    static void writeException(TProtocol out, TMessage call, TApplicationException exception) throws TException {
        out.writeMessageBegin(new TMessage(call.name, org.apache.thrift.protocol.TMessageType.EXCEPTION, call.seqid));
        exception.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    private static void writeStruct(TProtocol out, short firstId, Object... values) throws TException {
        out.writeStructBegin(STRUCT);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                out.writeFieldBegin(new TField("", typeOf(values[i]), (short) (firstId + i)));
                writeValue(out, values[i]);
                out.writeFieldEnd();
            }
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    private static byte typeOf(Object value) {
        if (value instanceof Integer) return TType.I32;
        if (value instanceof String || value instanceof ByteBuffer) return TType.STRING;
        if (value instanceof List) return TType.LIST;
        return TType.STRUCT;
    }

    private static void writeValue(TProtocol out, Object value) throws TException {
        if (value instanceof Integer) {
            out.writeI32((Integer) value);
        } else if (value instanceof String) {
            out.writeString((String) value);
        } else if (value instanceof ByteBuffer) {
            out.writeBinary((ByteBuffer) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.writeListBegin(new TList(list.isEmpty() ? TType.I32 : typeOf(list.get(0)), list.size()));
            for (Object element : list) writeValue(out, element);
            out.writeListEnd();
        } else if (value instanceof MobileAppException) {
            writeStruct(out, (short) 1, ((MobileAppException) value).errorCode.getValue());
        } else {
            throw new TException("No wire form for " + value.getClass().getName());
        }
    }

    /** The fields of a struct by id (list index = field id; absent fields are null). */
    static List<Object> readStruct(TProtocol in) throws TException {
        List<Object> fields = new ArrayList<>();
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            Object value = readValue(in, field.type);
            if (field.id >= 0) {
                while (fields.size() <= field.id) fields.add(null);
                fields.set(field.id, value);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return fields;
    }

    private static Object readValue(TProtocol in, byte type) throws TException {
        switch (type) {
            case TType.I32:
                return in.readI32();
            case TType.STRING:
                return in.readBinary();
            case TType.STRUCT:
                return readStruct(in);
            case TType.LIST:
                TList list = in.readListBegin();
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < list.size; i++) values.add(readValue(in, list.elemType));
                in.readListEnd();
                return values;
            default:
                TProtocolUtil.skip(in, type);
                return null;
        }
    }

    static Object field(List<?> fields, int id) {
        return id < fields.size() ? fields.get(id) : null;
    }

    /**
     * Generated Thrift code skips a field whose type does not match and keeps its default. Here a
     * mismatched i32 or list throws a TException, which StandInProcessor answers with an
     * INTERNAL_ERROR reply.
     */
    static int i32(List<?> fields, int id) throws TException {
        Object value = field(fields, id);
        if (!(value instanceof Integer)) throw new TException("Field " + id + " is no i32");
        return (Integer) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(List<?> fields, int id) throws TException {
        Object value = field(fields, id);
        if (!(value instanceof List)) throw new TException("Field " + id + " is no list");
        return (List<Object>) value;
    }

    static String text(Object value) {
        ByteBuffer buffer = ((ByteBuffer) value).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
