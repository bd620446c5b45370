/*
 * Immutable record of one exception log entry. It holds a sequence number, a boot cycle id and a
 * time since boot, then a bootLevel, a taskId and an osError, a DeviceObjectErrorCode, a
 * dspErrorStatus and three shannonSysError fields. The constructor copies each argument into a
 * final field, each getter returns one field, and toString lists them all in declaration order. No
 * value is checked or converted, so the ranges are whatever the caller supplies.
 */
package com.galvemex.mobileapps.application;

final public class ExceptionLogItemInfo {

    /*package*/ final long logItemSequenceNumber;

    /*package*/ final long bootCycleId;

    /*package*/ final long timeSinceBoot;

    /*package*/ final short bootLevel;

    /*package*/ final short taskId;

    /*package*/ final short osError;

    /*package*/ final DeviceObjectErrorCode exception;

    /*package*/ final long dspErrorStatus;

    /*package*/ final short shannonSysErrorClass;

    /*package*/ final short shannonSysErrorCode;

    /*package*/ final int shannonSysErrorParam;

    /**
     * Argument order matters because neighbours share a type: three leading longs, then three
     * shorts, and later two shorts before an int. Swapping two arguments of the same type compiles
     * without error and stores the values in the wrong fields.
     */
    public ExceptionLogItemInfo(
            long logItemSequenceNumber,
            long bootCycleId,
            long timeSinceBoot,
            short bootLevel,
            short taskId,
            short osError,
            DeviceObjectErrorCode exception,
            long dspErrorStatus,
            short shannonSysErrorClass,
            short shannonSysErrorCode,
            int shannonSysErrorParam) {
        this.logItemSequenceNumber = logItemSequenceNumber;
        this.bootCycleId = bootCycleId;
        this.timeSinceBoot = timeSinceBoot;
        this.bootLevel = bootLevel;
        this.taskId = taskId;
        this.osError = osError;
        // exception is the only object field; nothing rejects null, and a null value prints as
        // "null" in toString.
        this.exception = exception;
        this.dspErrorStatus = dspErrorStatus;
        this.shannonSysErrorClass = shannonSysErrorClass;
        this.shannonSysErrorCode = shannonSysErrorCode;
        this.shannonSysErrorParam = shannonSysErrorParam;
    }

    @Override
    public String toString() {
        return "ExceptionLogItemInfo{" +
                "logItemSequenceNumber=" + logItemSequenceNumber +
                "," + "bootCycleId=" + bootCycleId +
                "," + "timeSinceBoot=" + timeSinceBoot +
                "," + "bootLevel=" + bootLevel +
                "," + "taskId=" + taskId +
                "," + "osError=" + osError +
                "," + "exception=" + exception +
                "," + "dspErrorStatus=" + dspErrorStatus +
                "," + "shannonSysErrorClass=" + shannonSysErrorClass +
                "," + "shannonSysErrorCode=" + shannonSysErrorCode +
                "," + "shannonSysErrorParam=" + shannonSysErrorParam +
        "}";
    }

    /**
     * Getters are in alphabetical order rather than field order, so the constructor's parameter
     * list, not the getters, shows the positional order.
     */
    public long getBootCycleId() {
        return bootCycleId;
    }

    public short getBootLevel() {
        return bootLevel;
    }

    public long getDspErrorStatus() {
        return dspErrorStatus;
    }

    public DeviceObjectErrorCode getException() {
        return exception;
    }

    public long getLogItemSequenceNumber() {
        return logItemSequenceNumber;
    }

    public short getOsError() {
        return osError;
    }

    public short getShannonSysErrorClass() {
        return shannonSysErrorClass;
    }

    public short getShannonSysErrorCode() {
        return shannonSysErrorCode;
    }

    public int getShannonSysErrorParam() {
        return shannonSysErrorParam;
    }

    public short getTaskId() {
        return taskId;
    }

    public long getTimeSinceBoot() {
        return timeSinceBoot;
    }

}
