/*
 * Declares the Java-side contract of the monitoring engine, plus one implementation, CppProxy,
 * which forwards every call into native code through a long handle. create passes the four
 * collaborator objects to a static native factory, and that factory returns the proxy. Each
 * override then passes the stored handle and its own arguments, unchanged, to a matching private
 * native method, and returns nothing. As a result, no read result ever comes back through these
 * calls. By name, the did-prefixed methods push outcomes such as files, SAM objects or elapsed
 * timers into the native side, while the rest start work. The native object is freed at most once,
 * guarded by an atomic flag.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The bridge class is the abstract interface to the native monitoring engine.
 */
public abstract class MOBridge {

    /** Returns a proxy to the native bridge object. */
    public static MOBridge create(MOMonitoringDelegate delegate, MOInteractorDelegate interactorDelegate, MOInfoAccessPoint infoAccessPoint, MOTimerFactory timerFactory) {
        // No Java object is built here: construction happens entirely in the static native
        // CppProxy.create. This method adds no check of its own, so null collaborators reach
        // native code as they are.
        return CppProxy.create(delegate, interactorDelegate, infoAccessPoint, timerFactory);
    }

    /** Transmits the given string over the interface to the app. The serialized messages will be forwarded to their associated receiver. */
    public abstract void sendString(String strIn);

    /** Add device to the monitoring engine */
    public abstract void addDevice(MODevice device);

    /** Remove device from monitoring engine */
    public abstract void removeDevice(String serialNumber);

    /** Remove all devices */
    public abstract void removeAllDevices();

    /** Triggers read of available features */
    public abstract void readAvailableFeatures();

    /**
     * Declared without a comment, unlike its neighbours; it is void like every method here, so
     * whatever it reads cannot be returned to the caller by this call.
     */
    public abstract void readWearingtimeJson();

    /**
     * Another argument-free, void trigger; in CppProxy it passes only the handle, so the caller
     * cannot choose a device or filter through this call.
     */
    public abstract void readSelfTestInfoJson();

    /**
     * Same shape as the other Json-suffixed reads: no parameters, no return value, and one native
     * call carrying only the handle.
     */
    public abstract void readErrorReportingJson();

    /**
     * Sits next to readBatterystate further down; both take no arguments and forward only the
     * handle, each to its own native method.
     */
    public abstract void readBatteryStateJson();

    /** Triggers read of wearing time. */
    public abstract void readWearingtime();

    /** Triggers read of battery state. */
    public abstract void readBatterystate();

    /** Triggers read of AutoOn state. */
    public abstract void readAutoonstate();

    /** Triggers write of AutoOn state. */
    public abstract void writeAutoonstate(boolean enabled);

    /** Triggers read Wideband Speech state. */
    public abstract void readHfpSupportWideBandSpeech();

    /** Triggers write of Wideband Speech state. */
    public abstract void writeHfpSupportWideBandSpeech(boolean enabled);

    /** Triggers read double tap control for both sides. Reading from the contra side will be triggered automatically. */
    public abstract void readDoubleTapControl();

    /** Triggers write double tap control for one side. Target contra side will be updated automatically. */
    public abstract void writeDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings);

    /** Triggers read tap sensitivity */
    public abstract void readTapSensitivity();

    /** Triggers write tap sensitivity */
    public abstract void writeTapSensitivity(ArrayList<MODeviceTapSensitivityRequest> settings);

    /** Triggers read of Roger License info */
    public abstract void readRogerLicenseInfo();

    /** Triggers read of histate json file */
    public abstract void readHistateJson();

    /** Triggers read rendezvous id */
    public abstract void readRendezvousId();

    /** Triggers read last seq no written to device */
    public abstract void readLastReadChargingPeriodSeqNo();

    /** Triggers read last seq no written to device */
    public abstract void readLastReadIntervalLoggingSeqNo();

    /** Triggers write last seq no written to device */
    public abstract void writeLastReadChargingPeriodSeqNo(ArrayList<MODeviceLastReadChargingPeriodSeqNo> lastReadPattern);

    /** Triggers write last read seq no written to device */
    public abstract void writeLastReadIntervalLoggingSeqNo(ArrayList<MODeviceLastReadIntervalLoggingSeqNo> lastReadPattern);

    /** Triggers write last read seq no written to device */
    public abstract void writeLastReadSeqNo(ArrayList<MODeviceLastReadSeqNo> lastReadPattern);

    /** Triggers write last read seq no written to device */
    public abstract void writeLastReadSeqNoFromCache();

    /** Triggers read of Activity log */
    public abstract void readActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter);

    /** Triggers read of first entry of Activity log */
    public abstract void readFirstActivityLog(int pageId);

    /** Triggers read of next entry of Activity log */
    public abstract void readNextActivityLog(int pageId);

    /** Set last activity log as read */
    public abstract void markLastActivityLogAsRead();

    /** Triggers read of Charging period Activity log */
    public abstract void readChargingPeriodActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter);

    /** Triggers read of Interval logging Activity log */
    public abstract void readIntervalLoggingActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter);

    /** Triggers read cros double tap control for both sides. Reading from the contra side will be triggered automatically. */
    public abstract void readCrosDoubleTapControl();

    /** Triggers write double tap control for one side. Target contra side will be updated automatically. */
    public abstract void writeCrosDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings);

    /** Triggers read of Battery Remaining Usage Time. */
    public abstract void readBatteryRemainingUsageTime();

    /** Trigger measurement of implant impedances */
    public abstract void measureImplantImpedances(ArrayList<String> serialNumbers);

    /** Trigger implant conditioning */
    public abstract void runImplantConditioning(ArrayList<String> serialNumbers, short duration);

    /** Cancel an already initiated implant procedure */
    public abstract void cancelImplantOperation();

    /** Read if the implant is locked */
    public abstract void readImplantLockInfo(ArrayList<String> serialNumbers);

    /** Read the ICS id of the implant */
    public abstract void readImplantIcsId(ArrayList<String> serialNumbers);

    /** Read the configuration data of the implant */
    public abstract void readImplantConfiguration(ArrayList<String> serialNumbers);

    /** Read the attached power source */
    public abstract void readAttachedPowerSource(ArrayList<String> serialNumbers);

    /** Give activity data consent */
    public abstract void giveActivityDataConsent(int hiType, Date birthDate);

    /** Withdraw activity data consent */
    public abstract void withdrawActivityDataConsent(int hiType, Date birthDate);

    /** Read activity data consent record */
    public abstract void readActivityDataConsentRecord();

    /** Read iBeacon content */
    public abstract void readIBeaconContent();

    /** Update iBeacon content */
    public abstract void updateIBeaconContent();

    /** Read iBeacon update time */
    public abstract void readUpdateIBeaconTime();

    /** Disable iBeacon until next reboot */
    public abstract void disableIBeaconUntilNextReboot();

    /** Write boot timestamp */
    public abstract void writeBootTimestamp();

    /** Triggers read countryCode */
    public abstract void readCountryCode();

    /** Notify about monitoring device change */
    public abstract void didChangeMonitoringDevice(String serialNumberActive, MODeviceState state, String serialNumberFollower);

    /** Implementation will notify about the result of the writing process. */
    public abstract void didWriteSamObjectsOfDevice(String serialNumber, boolean result);

    /** Implementation will notify with the SAM objects read from the device. */
    public abstract void didReadSamObjectsOfDevice(String serialNumber, ArrayList<MOObjectMessage> jsons);

    /** Implementation will notify about the result of the writing process. */
    public abstract void didWriteFileOfDevice(String serialNumber, boolean result);

    /** Implementation will notify with the file read from the device. */
    public abstract void didReadFileOfDevice(String serialNumber, byte[] file);

    /** Notify about timer elapse */
    public abstract void didElapseTimer(int timerId);

    /**
     * Owns one native object through nativeRef. Its constructor is private, so code outside
     * MOBridge obtains a proxy only through create, whose native side supplies the handle. Each
     * override follows one pattern: a single native call with the handle first.
     */
    private static final class CppProxy extends MOBridge
    {
        /**
         * Opaque handle to the native object. The constructor keeps it non-zero, and each
         * forwarding method passes it first so native code can find its counterpart. Because it is
         * final, a proxy never switches to a different native object.
         */
        private final long nativeRef;
        /**
         * Records whether the native object has been released. An AtomicBoolean lets an explicit
         * destroy call and the finalizer thread overlap without both of them reaching
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused: new CppProxy(0) throws RuntimeException before the field
            // is set, so a constructed proxy never holds zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the handle; within this class it is called only from
         * _djinni_private_destroy, after the flag check.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Frees the native side at most once. On the first call, getAndSet(true) returns false, so
         * nativeDestroy runs. On any later call, from the owner or from finalize, it returns true
         * and the method does nothing.
         */
        public void _djinni_private_destroy()
        {
            // The local variable shadows the field and holds the flag's previous value, which is
            // read and replaced in one atomic step. Because of that single step, two simultaneous
            // callers cannot both see false.
            boolean destroyed = this.destroyed.getAndSet(true);
            // The same handle is passed that every forwarding method uses; the field itself is
            // left as it was.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector finalizes the proxy, so a proxy that is dropped without
         * an explicit destroy still frees its native object. If destroy already ran, the flag
         * makes this call a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            // Reached only if the destroy call above returns normally; it continues Object's
            // finalization.
            super.finalize();
        }

        /**
         * Static native factory that builds the native engine from the four collaborators and
         * returns it as a MOBridge. Being static, it needs no handle, and it is what the public
         * create on the outer class delegates to.
         */
        public static native MOBridge create(MOMonitoringDelegate delegate, MOInteractorDelegate interactorDelegate, MOInfoAccessPoint infoAccessPoint, MOTimerFactory timerFactory);

        @Override
        public void sendString(String strIn)
        {
            // The string crosses unchanged; whatever serialization or routing takes place happens
            // in native code, not in Java.
            native_sendString(this.nativeRef, strIn);
        }
        /**
         * Each native counterpart takes the handle first as _nativeRef, followed by the Java
         * arguments in the same order as the public method. Adding a parameter therefore means
         * changing both signatures and the native side together.
         */
        private native void native_sendString(long _nativeRef, String strIn);

        @Override
        public void addDevice(MODevice device)
        {
            // The MODevice object itself is handed over; nothing in Java copies or validates its
            // fields before the call.
            native_addDevice(this.nativeRef, device);
        }
        private native void native_addDevice(long _nativeRef, MODevice device);

        @Override
        public void removeDevice(String serialNumber)
        {
            // Takes only a serial number string rather than a MODevice, so the caller does not
            // need the original device object to remove it.
            native_removeDevice(this.nativeRef, serialNumber);
        }
        private native void native_removeDevice(long _nativeRef, String serialNumber);

        @Override
        public void removeAllDevices()
        {
            // Carries nothing but the handle, so it cannot target a subset of devices; use
            // removeDevice for a single one.
            native_removeAllDevices(this.nativeRef);
        }
        private native void native_removeAllDevices(long _nativeRef);

        @Override
        public void readAvailableFeatures()
        {
            // Argument-free trigger, like most reads here; the method being void means the feature
            // list cannot come back through this call.
            native_readAvailableFeatures(this.nativeRef);
        }
        private native void native_readAvailableFeatures(long _nativeRef);

        @Override
        public void readWearingtimeJson()
        {
            native_readWearingtimeJson(this.nativeRef);
        }
        private native void native_readWearingtimeJson(long _nativeRef);

        @Override
        public void readSelfTestInfoJson()
        {
            native_readSelfTestInfoJson(this.nativeRef);
        }
        private native void native_readSelfTestInfoJson(long _nativeRef);

        @Override
        public void readErrorReportingJson()
        {
            native_readErrorReportingJson(this.nativeRef);
        }
        private native void native_readErrorReportingJson(long _nativeRef);

        @Override
        public void readBatteryStateJson()
        {
            native_readBatteryStateJson(this.nativeRef);
        }
        private native void native_readBatteryStateJson(long _nativeRef);

        @Override
        public void readWearingtime()
        {
            // Plain counterpart of readWearingtimeJson; the two reach separate native methods, so
            // changing one leaves the other untouched.
            native_readWearingtime(this.nativeRef);
        }
        private native void native_readWearingtime(long _nativeRef);

        @Override
        public void readBatterystate()
        {
            native_readBatterystate(this.nativeRef);
        }
        private native void native_readBatterystate(long _nativeRef);

        @Override
        public void readAutoonstate()
        {
            native_readAutoonstate(this.nativeRef);
        }
        private native void native_readAutoonstate(long _nativeRef);

        @Override
        public void writeAutoonstate(boolean enabled)
        {
            // The Java boolean is passed straight through, so true and false are the only two
            // states a caller can request.
            native_writeAutoonstate(this.nativeRef, enabled);
        }
        private native void native_writeAutoonstate(long _nativeRef, boolean enabled);

        @Override
        public void readHfpSupportWideBandSpeech()
        {
            native_readHfpSupportWideBandSpeech(this.nativeRef);
        }
        private native void native_readHfpSupportWideBandSpeech(long _nativeRef);

        @Override
        public void writeHfpSupportWideBandSpeech(boolean enabled)
        {
            native_writeHfpSupportWideBandSpeech(this.nativeRef, enabled);
        }
        private native void native_writeHfpSupportWideBandSpeech(long _nativeRef, boolean enabled);

        @Override
        public void readDoubleTapControl()
        {
            native_readDoubleTapControl(this.nativeRef);
        }
        private native void native_readDoubleTapControl(long _nativeRef);

        @Override
        public void writeDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings)
        {
            // The settings list object itself is passed, not a copy made in Java, and an empty
            // list goes through without a check here.
            native_writeDoubleTapControl(this.nativeRef, settings);
        }
        private native void native_writeDoubleTapControl(long _nativeRef, ArrayList<MODeviceDoubleTapControl> settings);

        @Override
        public void readTapSensitivity()
        {
            native_readTapSensitivity(this.nativeRef);
        }
        private native void native_readTapSensitivity(long _nativeRef);

        @Override
        public void writeTapSensitivity(ArrayList<MODeviceTapSensitivityRequest> settings)
        {
            // Uses a request type, MODeviceTapSensitivityRequest, rather than the type used for
            // double tap control, so the two write paths cannot share a list.
            native_writeTapSensitivity(this.nativeRef, settings);
        }
        private native void native_writeTapSensitivity(long _nativeRef, ArrayList<MODeviceTapSensitivityRequest> settings);

        @Override
        public void readRogerLicenseInfo()
        {
            native_readRogerLicenseInfo(this.nativeRef);
        }
        private native void native_readRogerLicenseInfo(long _nativeRef);

        @Override
        public void readHistateJson()
        {
            native_readHistateJson(this.nativeRef);
        }
        private native void native_readHistateJson(long _nativeRef);

        @Override
        public void readRendezvousId()
        {
            native_readRendezvousId(this.nativeRef);
        }
        private native void native_readRendezvousId(long _nativeRef);

        @Override
        public void readLastReadChargingPeriodSeqNo()
        {
            native_readLastReadChargingPeriodSeqNo(this.nativeRef);
        }
        private native void native_readLastReadChargingPeriodSeqNo(long _nativeRef);

        @Override
        public void readLastReadIntervalLoggingSeqNo()
        {
            native_readLastReadIntervalLoggingSeqNo(this.nativeRef);
        }
        private native void native_readLastReadIntervalLoggingSeqNo(long _nativeRef);

        @Override
        public void writeLastReadChargingPeriodSeqNo(ArrayList<MODeviceLastReadChargingPeriodSeqNo> lastReadPattern)
        {
            // The charging-period and interval-logging writes take different element types, so a
            // list built for one cannot be passed to the other.
            native_writeLastReadChargingPeriodSeqNo(this.nativeRef, lastReadPattern);
        }
        private native void native_writeLastReadChargingPeriodSeqNo(long _nativeRef, ArrayList<MODeviceLastReadChargingPeriodSeqNo> lastReadPattern);

        @Override
        public void writeLastReadIntervalLoggingSeqNo(ArrayList<MODeviceLastReadIntervalLoggingSeqNo> lastReadPattern)
        {
            native_writeLastReadIntervalLoggingSeqNo(this.nativeRef, lastReadPattern);
        }
        private native void native_writeLastReadIntervalLoggingSeqNo(long _nativeRef, ArrayList<MODeviceLastReadIntervalLoggingSeqNo> lastReadPattern);

        @Override
        public void writeLastReadSeqNo(ArrayList<MODeviceLastReadSeqNo> lastReadPattern)
        {
            // Generic form of the two typed sequence-number writes above, taking
            // MODeviceLastReadSeqNo elements.
            native_writeLastReadSeqNo(this.nativeRef, lastReadPattern);
        }
        private native void native_writeLastReadSeqNo(long _nativeRef, ArrayList<MODeviceLastReadSeqNo> lastReadPattern);

        @Override
        public void writeLastReadSeqNoFromCache()
        {
            // Takes no list: the caller supplies no sequence numbers, so the values written come
            // from state held on the native side.
            native_writeLastReadSeqNoFromCache(this.nativeRef);
        }
        private native void native_writeLastReadSeqNoFromCache(long _nativeRef);

        @Override
        public void readActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter)
        {
            // Each MODeviceActivityLogReadParameter pairs a serial number with its read parameter,
            // so one call can cover several devices.
            native_readActivityLog(this.nativeRef, parameter);
        }
        private native void native_readActivityLog(long _nativeRef, ArrayList<MODeviceActivityLogReadParameter> parameter);

        @Override
        public void readFirstActivityLog(int pageId)
        {
            // pageId is a Java int, so any value from Integer.MIN_VALUE to Integer.MAX_VALUE
            // reaches native code with no range check in Java.
            native_readFirstActivityLog(this.nativeRef, pageId);
        }
        private native void native_readFirstActivityLog(long _nativeRef, int pageId);

        @Override
        public void readNextActivityLog(int pageId)
        {
            // Takes the same pageId form as readFirstActivityLog; by name, the first read comes
            // before the next reads for a page, but this method does not enforce that order.
            native_readNextActivityLog(this.nativeRef, pageId);
        }
        private native void native_readNextActivityLog(long _nativeRef, int pageId);

        @Override
        public void markLastActivityLogAsRead()
        {
            // Needs no argument: which log counts as last is decided by state on the native side,
            // not by the caller.
            native_markLastActivityLogAsRead(this.nativeRef);
        }
        private native void native_markLastActivityLogAsRead(long _nativeRef);

        @Override
        public void readChargingPeriodActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter)
        {
            native_readChargingPeriodActivityLog(this.nativeRef, parameter);
        }
        private native void native_readChargingPeriodActivityLog(long _nativeRef, ArrayList<MODeviceActivityLogReadParameter> parameter);

        @Override
        public void readIntervalLoggingActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter)
        {
            native_readIntervalLoggingActivityLog(this.nativeRef, parameter);
        }
        private native void native_readIntervalLoggingActivityLog(long _nativeRef, ArrayList<MODeviceActivityLogReadParameter> parameter);

        @Override
        public void readCrosDoubleTapControl()
        {
            native_readCrosDoubleTapControl(this.nativeRef);
        }
        private native void native_readCrosDoubleTapControl(long _nativeRef);

        @Override
        public void writeCrosDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings)
        {
            // Same argument type as writeDoubleTapControl, so a settings list can be passed to
            // either; only the native method that receives it differs.
            native_writeCrosDoubleTapControl(this.nativeRef, settings);
        }
        private native void native_writeCrosDoubleTapControl(long _nativeRef, ArrayList<MODeviceDoubleTapControl> settings);

        @Override
        public void readBatteryRemainingUsageTime()
        {
            native_readBatteryRemainingUsageTime(this.nativeRef);
        }
        private native void native_readBatteryRemainingUsageTime(long _nativeRef);

        @Override
        public void measureImplantImpedances(ArrayList<String> serialNumbers)
        {
            // The implant calls take a list of serial number strings, so one call can address
            // several devices; an empty list still makes the native call.
            native_measureImplantImpedances(this.nativeRef, serialNumbers);
        }
        private native void native_measureImplantImpedances(long _nativeRef, ArrayList<String> serialNumbers);

        @Override
        public void runImplantConditioning(ArrayList<String> serialNumbers, short duration)
        {
            // duration is a Java short, so it is limited to -32768 to 32767. A caller holding an
            // int must cast it, and for example (short) 40000 becomes -25536.
            native_runImplantConditioning(this.nativeRef, serialNumbers, duration);
        }
        private native void native_runImplantConditioning(long _nativeRef, ArrayList<String> serialNumbers, short duration);

        @Override
        public void cancelImplantOperation()
        {
            // Takes no serial numbers, unlike the other implant calls, so it cannot name a device;
            // whatever is running is cancelled on the native side.
            native_cancelImplantOperation(this.nativeRef);
        }
        private native void native_cancelImplantOperation(long _nativeRef);

        @Override
        public void readImplantLockInfo(ArrayList<String> serialNumbers)
        {
            native_readImplantLockInfo(this.nativeRef, serialNumbers);
        }
        private native void native_readImplantLockInfo(long _nativeRef, ArrayList<String> serialNumbers);

        @Override
        public void readImplantIcsId(ArrayList<String> serialNumbers)
        {
            native_readImplantIcsId(this.nativeRef, serialNumbers);
        }
        private native void native_readImplantIcsId(long _nativeRef, ArrayList<String> serialNumbers);

        @Override
        public void readImplantConfiguration(ArrayList<String> serialNumbers)
        {
            native_readImplantConfiguration(this.nativeRef, serialNumbers);
        }
        private native void native_readImplantConfiguration(long _nativeRef, ArrayList<String> serialNumbers);

        @Override
        public void readAttachedPowerSource(ArrayList<String> serialNumbers)
        {
            native_readAttachedPowerSource(this.nativeRef, serialNumbers);
        }
        private native void native_readAttachedPowerSource(long _nativeRef, ArrayList<String> serialNumbers);

        @Override
        public void giveActivityDataConsent(int hiType, Date birthDate)
        {
            // birthDate is passed as the java.util.Date object together with hiType, both
            // unchecked in Java. withdrawActivityDataConsent below takes the same pair of
            // arguments.
            native_giveActivityDataConsent(this.nativeRef, hiType, birthDate);
        }
        private native void native_giveActivityDataConsent(long _nativeRef, int hiType, Date birthDate);

        @Override
        public void withdrawActivityDataConsent(int hiType, Date birthDate)
        {
            // Mirrors giveActivityDataConsent argument for argument; only the native method called
            // differs.
            native_withdrawActivityDataConsent(this.nativeRef, hiType, birthDate);
        }
        private native void native_withdrawActivityDataConsent(long _nativeRef, int hiType, Date birthDate);

        @Override
        public void readActivityDataConsentRecord()
        {
            native_readActivityDataConsentRecord(this.nativeRef);
        }
        private native void native_readActivityDataConsentRecord(long _nativeRef);

        @Override
        public void readIBeaconContent()
        {
            native_readIBeaconContent(this.nativeRef);
        }
        private native void native_readIBeaconContent(long _nativeRef);

        @Override
        public void updateIBeaconContent()
        {
            native_updateIBeaconContent(this.nativeRef);
        }
        private native void native_updateIBeaconContent(long _nativeRef);

        @Override
        public void readUpdateIBeaconTime()
        {
            native_readUpdateIBeaconTime(this.nativeRef);
        }
        private native void native_readUpdateIBeaconTime(long _nativeRef);

        @Override
        public void disableIBeaconUntilNextReboot()
        {
            native_disableIBeaconUntilNextReboot(this.nativeRef);
        }
        private native void native_disableIBeaconUntilNextReboot(long _nativeRef);

        @Override
        public void writeBootTimestamp()
        {
            // Takes no timestamp argument, so the time value written is chosen on the native side.
            native_writeBootTimestamp(this.nativeRef);
        }
        private native void native_writeBootTimestamp(long _nativeRef);

        @Override
        public void readCountryCode()
        {
            native_readCountryCode(this.nativeRef);
        }
        private native void native_readCountryCode(long _nativeRef);

        @Override
        public void didChangeMonitoringDevice(String serialNumberActive, MODeviceState state, String serialNumberFollower)
        {
            // Both serial numbers and the state go in one native call, so the native side receives
            // them together rather than as separate updates.
            native_didChangeMonitoringDevice(this.nativeRef, serialNumberActive, state, serialNumberFollower);
        }
        private native void native_didChangeMonitoringDevice(long _nativeRef, String serialNumberActive, MODeviceState state, String serialNumberFollower);

        @Override
        public void didReadSamObjectsOfDevice(String serialNumber, ArrayList<MOObjectMessage> jsons)
        {
            // Carries a list of MOObjectMessage values read for one serial number into native
            // code; an empty list is forwarded like any other.
            native_didReadSamObjectsOfDevice(this.nativeRef, serialNumber, jsons);
        }
        private native void native_didReadSamObjectsOfDevice(long _nativeRef, String serialNumber, ArrayList<MOObjectMessage> jsons);

        @Override
        public void didWriteSamObjectsOfDevice(String serialNumber, boolean result)
        {
            // Only a success flag crosses for the write result, so no error detail can pass
            // through this call.
            native_didWriteSamObjectsOfDevice(this.nativeRef, serialNumber, result);
        }
        private native void native_didWriteSamObjectsOfDevice(long _nativeRef, String serialNumber, boolean result);

        @Override
        public void didReadFileOfDevice(String serialNumber, byte[] file)
        {
            // The byte array reference is handed over as it is; an empty array and null both reach
            // native code without a check here.
            native_didReadFileOfDevice(this.nativeRef, serialNumber, file);
        }
        private native void native_didReadFileOfDevice(long _nativeRef, String serialNumber, byte[] file);

        @Override
        public void didWriteFileOfDevice(String serialNumber, boolean result)
        {
            // Like didWriteSamObjectsOfDevice, this reports only a boolean per serial number.
            native_didWriteFileOfDevice(this.nativeRef, serialNumber, result);
        }
        private native void native_didWriteFileOfDevice(long _nativeRef, String serialNumber, boolean result);

        @Override
        public void didElapseTimer(int timerId)
        {
            // timerId is a plain int forwarded without any lookup in Java, so matching it to a
            // timer happens in native code.
            native_didElapseTimer(this.nativeRef, timerId);
        }
        private native void native_didElapseTimer(long _nativeRef, int timerId);
    }
}
