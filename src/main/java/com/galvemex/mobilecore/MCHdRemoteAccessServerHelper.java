package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Remote access to hearing devices and phones for hardware integration tests.
 * <p>
 * The implementation is a C++ proxy reached through JNI.
 */
abstract class MCHdRemoteAccessServerHelper {

    /**
     * Only way to get an instance. The object comes from native code through CppProxy.create, and
     * logger and config are passed on unchanged.
     */
    public static MCHdRemoteAccessServerHelper create(LogService logger, MCHardwareIntegrationTestConfig config) {
        return CppProxy.create(logger, config);
    }

    /**
     * Clears the Classic pairing table on the iOS phone.
     */
    public abstract void clearClassicPairingTableOnIOSPhone();

    /**
     * Clears the LE pairing table on the iOS phone. It takes no side because it acts on the phone,
     * not on an HD.
     */
    public abstract void clearLePairingTableOnIOSPhone();

    /**
     * Clears the LE pairing table of one or both HDs.
     */
    public abstract void clearLePairingTableOnHd(MCHdSide side);

    /**
     * Clears the Classic pairing table of one or both HDs.
     */
    public abstract void clearClassicPairingTableOnHd(MCHdSide side);

    /**
     * Enables or disables name advertising for one or both HDs.
     */
    public abstract void enableNameAdvertising(MCHdSide side, boolean enabled);

    /**
     * Side-based like the other HD calls, so any MCHdSide value, including BOTH, can be passed.
     */
    public abstract void restartHI(MCHdSide side);

    /**
     * There is no side parameter here. Powering off both HIs takes this call and powerOffRightHI.
     */
    public abstract void powerOffLeftHI();

    /**
     * Right-hand counterpart of powerOffLeftHI, also without a side parameter.
     */
    public abstract void powerOffRightHI();

    /**
     * Acts on the iOS phone only, so it takes no side.
     */
    public abstract void acceptPairingRequestsAutomaticallyOnIos();

    /**
     * Sets the pairing window for one or both HDs to the default duration.
     */
    public abstract void setDefaultPairingWindowDurationOnHd(MCHdSide side);

    /**
     * Sets the pairing window for one or both HDs to the shortest duration.
     */
    public abstract void setShortestPairingWindowDurationOnHd(MCHdSide side);

    /**
     * Triggers a server lock action.
     *
     * @param side  The side.
     * @param enable True for lock, false for unlock
     */
    public abstract void triggerServerLockAction(MCHdSide side, boolean enable);

    /**
     * Returns a description of the connected hearing instrument(s).
     */
    public abstract String getConnectedHisInfo();

    /**
     * Returns the bd address of one of the server's HD sides as string.
     *
     * @param side The side.
     */
    public abstract String getHDMacAddress(MCHdSide side);

    /**
     * Simulates a key press followed by a release.
     *
     * @param side The side.
     */
    public abstract void simulateKeyPressAndRelease(MCHdSide side);

    /**
     * Simulates a short button press.
     *
     * @param side The side.
     */
    public abstract void simulateShortButtonPress(MCHdSide side);

    /**
     * Returns nothing, so a failed ping can only show up as an exception thrown out of the native
     * call.
     */
    public abstract void pingServer();

    /**
     * Returns the current volume on the requested hearing instrument(s).
     *
     * @param side The side.
     */
    public abstract String readVolume(MCHdSide side);

    /**
     * Returns the volume range on the requested hearing instrument(s).
     *
     * @param side The side.
     */
    public abstract String readVolumeRange(MCHdSide side);

    /**
     * Returns the microphone attenuation state on the requested hearing instrument(s).
     *
     * @param side The side.
     */
    public abstract String readMicAttenuationState(MCHdSide side);

    /**
     * Sets the volume on the requested hearing instrument(s).
     *
     * @param side The side.
     * @param volume The volume to be set.
     */
    public abstract void setVolume(MCHdSide side, int volume);

    /**
     * Sets the microphone attenuation on the requested hearing instrument(s).
     *
     * @param side The side.
     * @param enable Whether the microphone attenuation is enabled.
     */
    public abstract void setMicAttenuationState(MCHdSide side, boolean enable);


    /**
     * Java face of a C++ object. It holds no state of its own, and every override forwards to a
     * native method with nativeRef as the first argument.
     */
    private static final class CppProxy extends MCHdRemoteAccessServerHelper
    {
        /**
         * Handle of the C++ object. It is final and checked non-zero, so it stays the same for the
         * proxy's whole life.
         */
        private final long nativeRef;
        /**
         * Records whether the C++ object has been released, so that nativeDestroy runs at most
         * once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * No Java code here calls this constructor; instances arrive through the native create.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle would send every forwarded call to no object, so it is rejected before
            // it is stored.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the C++ object. In the shown code it is reached only through
         * _djinni_private_destroy.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Can be called any number of times and from several threads. Only the first call frees
         * the C++ object.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet swaps the flag and returns the old value in one atomic step, so two racing
            // callers cannot both see false.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when the proxy is collected without an explicit destroy. After an
         * explicit destroy, this is a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Implemented in native code; the outer create delegates here.
         */
        public static native MCHdRemoteAccessServerHelper create(LogService logger, MCHardwareIntegrationTestConfig config);

        /**
         * Every override below has the same shape: nativeRef and the arguments go out unchanged,
         * and any result comes back as is.
         */
        @Override
        public void restartHI(MCHdSide side)
        {
            native_restartHI(this.nativeRef, side);
        }
        private native void native_restartHI(long _nativeRef, MCHdSide side);

        @Override
        public void powerOffLeftHI()
        {
            native_powerOffLeftHI(this.nativeRef);
        }
        private native void native_powerOffLeftHI(long _nativeRef);

        @Override
        public void powerOffRightHI()
        {
            native_powerOffRightHI(this.nativeRef);
        }
        private native void native_powerOffRightHI(long _nativeRef);

        @Override
        public void clearClassicPairingTableOnIOSPhone()
        {
            native_clearClassicPairingTableOnIOSPhone(this.nativeRef);
        }
        private native void native_clearClassicPairingTableOnIOSPhone(long _nativeRef);

        @Override
        public void clearClassicPairingTableOnHd(MCHdSide side)
        {
            native_clearClassicPairingTableOnHd(this.nativeRef, side);
        }
        private native void native_clearClassicPairingTableOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void clearLePairingTableOnIOSPhone()
        {
            native_clearLePairingTableOnIOSPhone(this.nativeRef);
        }
        private native void native_clearLePairingTableOnIOSPhone(long _nativeRef);

        @Override
        public void clearLePairingTableOnHd(MCHdSide side)
        {
            native_clearLePairingTableOnHd(this.nativeRef, side);
        }
        private native void native_clearLePairingTableOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void acceptPairingRequestsAutomaticallyOnIos()
        {
            native_acceptPairingRequestsAutomaticallyOnIos(this.nativeRef);
        }
        private native void native_acceptPairingRequestsAutomaticallyOnIos(long _nativeRef);

        @Override
        public void setShortestPairingWindowDurationOnHd(MCHdSide side)
        {
            native_setShortestPairingWindowDurationOnHd(this.nativeRef, side);
        }
        private native void native_setShortestPairingWindowDurationOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void setDefaultPairingWindowDurationOnHd(MCHdSide side)
        {
            native_setDefaultPairingWindowDurationOnHd(this.nativeRef, side);
        }
        private native void native_setDefaultPairingWindowDurationOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void triggerServerLockAction(MCHdSide side, boolean enable)
        {
            native_triggerServerLockAction(this.nativeRef, side, enable);
        }
        private native void native_triggerServerLockAction(long _nativeRef, MCHdSide side, boolean enable);

        @Override
        public String getConnectedHisInfo()
        {
            return native_getConnectedHisInfo(this.nativeRef);
        }
        private native String native_getConnectedHisInfo(long _nativeRef);

        @Override
        public String getHDMacAddress(MCHdSide side)
        {
            return native_getHDMacAddress(this.nativeRef, side);
        }
        private native String native_getHDMacAddress(long _nativeRef, MCHdSide side);

        @Override
        public void simulateKeyPressAndRelease(MCHdSide side)
        {
            native_simulateKeyPressAndRelease(this.nativeRef, side);
        }
        private native void native_simulateKeyPressAndRelease(long _nativeRef, MCHdSide side);

        @Override
        public void simulateShortButtonPress(MCHdSide side)
        {
            native_simulateShortButtonPress(this.nativeRef, side);
        }
        private native void native_simulateShortButtonPress(long _nativeRef, MCHdSide side);

        @Override
        public void enableNameAdvertising(MCHdSide side, boolean enabled)
        {
            native_enableNameAdvertising(this.nativeRef, side, enabled);
        }
        private native void native_enableNameAdvertising(long _nativeRef, MCHdSide side, boolean enabled);

        @Override
        public String readVolume(MCHdSide side)
        {
            return native_readVolume(this.nativeRef, side);
        }
        private native String native_readVolume(long _nativeRef, MCHdSide side);

        @Override
        public String readVolumeRange(MCHdSide side)
        {
            return native_readVolumeRange(this.nativeRef, side);
        }
        private native String native_readVolumeRange(long _nativeRef, MCHdSide side);

        @Override
        public String readMicAttenuationState(MCHdSide side)
        {
            return native_readMicAttenuationState(this.nativeRef, side);
        }
        private native String native_readMicAttenuationState(long _nativeRef, MCHdSide side);

        /**
         * volume is not range-checked on the Java side. readVolumeRange reports the range.
         */
        @Override
        public void setVolume(MCHdSide side, int volume)
        {
            native_setVolume(this.nativeRef, side, volume);
        }
        private native void native_setVolume(long _nativeRef, MCHdSide side, int volume);

        @Override
        public void setMicAttenuationState(MCHdSide side, boolean enable)
        {
            native_setMicAttenuationState(this.nativeRef, side, enable);
        }
        private native void native_setMicAttenuationState(long _nativeRef, MCHdSide side, boolean enable);

        @Override
        public void pingServer()
        {
            native_pingServer(this.nativeRef);
        }
        private native void native_pingServer(long _nativeRef);
    }
}
