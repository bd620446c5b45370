package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/** Device which was found during discovery. */
interface MCDiscoveredDevice {

    /**
     * Returns the bluetooth classic name of the newly discovered device.
     */
    String getBluetoothName();

    /**
     * Returns the serial number of the newly discovered device.
     */
    String getSerialNumber();

    /**
     * Returns the 'main brand' information read from the broadcast manufacturer specific data.
     */
    int getMainBrand();

    /**
     * Returns the 'private label' information read from the broadcast manufacturer specific data.
     */
    int getPrivateLabel();

    /** Returns String product label of the newly discovered device. */
    String getDeviceLabel();

    /**
     * Returns the device options information (bit coded) read from the broadcast manufacturer specific data.
     */
    int getDeviceOptions();

    /** Returns the product ID of the newly discovered device. */
    String getProductId();

    /** Returns the product ID without left/right extension. */
    String getBaseProductId();

    /** Returns update state information of the newly discovered device. */
    int getUpdateState();

    /** Returns the fitting side of the device. */
    int getFittingSide();

    /** Major SAM driver version supported by the newly discovered device. */
    int getSamMajorVersion();

    /** Minor SAM driver version supported by the newly discovered device. */
    int getSamMinorVersion();

    /**
     * Returns fitting type of the newly discovered peer device.
     */
    int getFittingType();

    /** Returns contra serial number read from device file. */
    String getContraSerialNumber();

    /** Returns binaural group ID read from device file. */
    Integer getBinauralGroupId();

    /** Returns distributor ID read from device file. */
    int getDistributor();

    /** Returns hearing system type. */
    int getHearingSystemType();

    /** Returns CROS identification. */
    int getCrosIdentification();

    /**
     * Java face of a native discovered device. Every getter reads its value from native code on
     * each call, so results reflect the native object at that moment rather than a snapshot taken
     * at discovery.
     */
    final class CppProxy implements MCDiscoveredDevice {
        /**
         * Opaque address of the native device object; it is fixed for the life of the proxy and is
         * invalid once destroyed is set.
         */
        private final long nativeRef;
        /**
         * Ensures the native device object is released exactly once, whether by explicit destroy
         * or by finalization.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only native code constructs this proxy, wrapping the handle of a device object it
         * already owns.
         */
        private CppProxy(long nativeRef) {
            // A zero handle would make every getter below read from no object, so construction is
            // refused.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet flips the flag atomically, so of two racing callers only the first reaches
         * nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        /**
         * Safety net for proxies the owner never destroyed explicitly; the shared flag makes this
         * a no-op if destroy already ran.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getBluetoothName() {
            return native_getBluetoothName(this.nativeRef);
        }

        private native String native_getBluetoothName(long _nativeRef);

        @Override
        public String getSerialNumber() {
            return native_getSerialNumber(this.nativeRef);
        }

        private native String native_getSerialNumber(long _nativeRef);

        @Override
        public int getMainBrand() {
            return native_getMainBrand(this.nativeRef);
        }

        private native int native_getMainBrand(long _nativeRef);

        @Override
        public int getPrivateLabel() {
            return native_getPrivateLabel(this.nativeRef);
        }

        private native int native_getPrivateLabel(long _nativeRef);

        @Override
        public String getDeviceLabel() {
            return native_getDeviceLabel(this.nativeRef);
        }

        private native String native_getDeviceLabel(long _nativeRef);

        @Override
        public int getDeviceOptions() {
            return native_getDeviceOptions(this.nativeRef);
        }

        private native int native_getDeviceOptions(long _nativeRef);

        @Override
        public String getProductId() {
            return native_getProductId(this.nativeRef);
        }

        private native String native_getProductId(long _nativeRef);

        @Override
        public String getBaseProductId() {
            return native_getBaseProductId(this.nativeRef);
        }

        private native String native_getBaseProductId(long _nativeRef);

        @Override
        public int getUpdateState() {
            return native_getUpdateState(this.nativeRef);
        }

        private native int native_getUpdateState(long _nativeRef);

        @Override
        public int getFittingSide() {
            return native_getFittingSide(this.nativeRef);
        }

        private native int native_getFittingSide(long _nativeRef);

        @Override
        public int getSamMajorVersion() {
            return native_getSamMajorVersion(this.nativeRef);
        }

        private native int native_getSamMajorVersion(long _nativeRef);

        @Override
        public int getSamMinorVersion() {
            return native_getSamMinorVersion(this.nativeRef);
        }

        private native int native_getSamMinorVersion(long _nativeRef);

        @Override
        public int getFittingType() {
            return native_getFittingType(this.nativeRef);
        }

        private native int native_getFittingType(long _nativeRef);

        @Override
        public String getContraSerialNumber() {
            return native_getContraSerialNumber(this.nativeRef);
        }

        private native String native_getContraSerialNumber(long _nativeRef);

        /**
         * Boxed Integer, unlike the other numeric getters, so the native side can return null when
         * the value is absent; callers must check for null before unboxing.
         */
        @Override
        public Integer getBinauralGroupId() {
            return native_getBinauralGroupId(this.nativeRef);
        }

        /**
         * Returns a nullable boxed value across the native boundary; unboxing a null result throws
         * NullPointerException.
         */
        private native Integer native_getBinauralGroupId(long _nativeRef);

        @Override
        public int getDistributor() {
            return native_getDistributor(this.nativeRef);
        }

        private native int native_getDistributor(long _nativeRef);

        @Override
        public int getHearingSystemType() {
            return native_getHearingSystemType(this.nativeRef);
        }

        private native int native_getHearingSystemType(long _nativeRef);

        @Override
        public int getCrosIdentification() {
            return native_getCrosIdentification(this.nativeRef);
        }

        private native int native_getCrosIdentification(long _nativeRef);
    }
}
