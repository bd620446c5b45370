package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface representing service for XDOM characteristic control
 *
 * Provides access to the Xdom characteristics of a assistive listening device
 * namely GTX510, RT330 or LSS.
 * An assistive listening system consists out of a body weared microphone, the
 * GTX510 transmitter and a RT330 transmitters.
 * Since it operates at idle - and standby state, no activity must be done on
 * SenseIO platform side if and only if no proxy of this class API could be found.
 */
public abstract class XDomCharacteristicService {
    /***
     * Sets the base characteristics
     *
     * @param loundnessLeft Maximum output SPL left from 0 to 255
     * @param loundnessRight Maximum output SPL right from 0 to 255
     * @param maxOutSon controls the maximum possible output power of the whole XDOM system (HA, TX, RT, MIC), from 0 to 255
     * @param onCommandResultFinished OnCommandFinished receiver retrieving a cookie and result of execution
     */
    public abstract void setBaseCharacteristicAsync(byte loundnessLeft
            , byte loundnessRight
            , byte maxOutSon
            , OnFinishedReceiver onCommandResultFinished
    );

    /***
     * Resets the MaxOutSon factor within the whole XDOM system (HA, TX, RT, MIC)
     */
    public abstract void resetMaxCharacteristicAsync();

    /***
     * Saves self fitting
     *
     * @param leftOutSpl Output SPL left from 0 to 255
     * @param rightOutSpl Output SPL right from 0 to 255
     * @param maxOutSon controls the maximum possible output power of the whole XDOM system (HA, TX, RT, MIC), from 0 to 255
     * @param saveAsLmaxCallback An object which will be called when command execution is finished
     */
    public abstract void saveSelfFittingAsync(byte leftOutSpl
            , byte rightOutSpl
            , byte maxOutSon
            , OnFinishedReceiver saveAsLmaxCallback
    );

    /**
     * Java side of a native object; each call forwards nativeRef and the raw argument bytes.
     */
    private static final class CppProxy extends XDomCharacteristicService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero would leave no native object to forward to, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic flag keeps nativeDestroy to a single call when explicit destroy and finalize
         * overlap.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release if nobody called destroy before collection.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Java byte is signed, so the documented 0 to 255 range has to be passed as the matching
         * bit pattern; 200 becomes (byte) 200, which is -56 in Java, and nothing here checks or
         * converts the values.
         */
        @Override
        public void setBaseCharacteristicAsync(byte loundnessLeft
                , byte loundnessRight
                , byte maxOutSon
                , OnFinishedReceiver onCommandResultFinished
        ) {
            native_setBaseCharacteristicAsync(this.nativeRef, loundnessLeft, loundnessRight, maxOutSon, onCommandResultFinished);
        }
        private native void native_setBaseCharacteristicAsync(long _nativeRef, byte loundnessLeft
                , byte loundnessRight
                , byte maxOutSon
                , OnFinishedReceiver onCommandResultFinished
        );

        @Override
        public void resetMaxCharacteristicAsync() {
            native_resetMaxCharacteristicAsync(this.nativeRef);
        }
        private native void native_resetMaxCharacteristicAsync(long _nativeRef);

        /**
         * Same signed-byte rule as setBaseCharacteristicAsync: 255 is passed as (byte) -1, and the
         * values go to native code unchanged.
         */
        @Override
        public void saveSelfFittingAsync(byte leftOutSpl
                , byte rightOutSpl
                , byte maxOutSon
                , OnFinishedReceiver saveAsLmaxCallback
        ) {
            native_saveSelfFittingAsync(this.nativeRef, leftOutSpl, rightOutSpl, maxOutSon, saveAsLmaxCallback);
        }
        private native void native_saveSelfFittingAsync(long _nativeRef, byte leftOutSpl
                , byte rightOutSpl
                , byte maxOutSon
                , OnFinishedReceiver saveAsLmaxCallback
        );

        private native void nativeDestroy(long nativeRef);
    }
}
