package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to XDom equalizer settings
 *
 * Provides access to the Audiostreamer characteristics of a assistive listening device
 * namely GTX510, RT330 or LSS.
 * Since it operates at idle - and standby state, no activity must be done on
 * SenseIO platform side if and only if no proxy of this class API could be found.
 */
public abstract class XDomainEqualizerService {
    /***
     * Sets gains for xdom equalizer bands
     *
     * @param side Selected side to listen to
     * @param xdomEqualizerBands Xdom equalizer gains for the different bands supported within default xdom power fitting
     */
    public abstract void setBandsStepsAsync(ActionSide side
            , java.util.ArrayList<Byte> xdomEqualizerBands
    );

    /***
     * Previews gains for xdom equalizer bands without saving to internal storage
     *
     * @param side Selected side to listen to
     * @param xdomEqualizerBands Xdom equalizer gains for the different bands supported within default xdom power fitting
     */
    public abstract void previewBandsStepsAsync(ActionSide side
            , java.util.ArrayList<Byte> xdomEqualizerBands
    );

    /***
     * Resets factory preset for all bands
     * @param resetCallback The call back which is triggered after the command is returned.
     */
    public abstract void resetAsync(OnFinishedReceiver resetCallback
    );

    /**
     * Registers the specified observer to be notified when the XDOM equalizer data
     * or state changes.
     *
     * @param observer Specifies the observer that is registered.
     */
    public abstract void registerObserverAsync(XDomainEqualizerServiceObserver observer
    );


    /**
     * Unregisters the specified observer from notifications.
     *
     * @param observer Specifies the observer that is unregistered.
     */
    public abstract void unregisterObserverAsync(XDomainEqualizerServiceObserver observer
    );


    /**
     * Java side of a native object; each call forwards nativeRef and its arguments.
     */
    private static final class CppProxy extends XDomainEqualizerService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero would leave no native object to forward to, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic flag lets destroy and finalize both call this while nativeDestroy still runs
         * only once.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release if no explicit destroy happened before collection.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The band list is passed as a list of signed Java bytes; its length and order are not
         * checked here and must match the observer's setBandRanges.
         */
        @Override
        public void setBandsStepsAsync(ActionSide side
                , java.util.ArrayList<Byte> xdomEqualizerBands
        ) {
            native_setBandsStepsAsync(this.nativeRef, side, xdomEqualizerBands);
        }
        private native void native_setBandsStepsAsync(long _nativeRef, ActionSide side
                , java.util.ArrayList<Byte> xdomEqualizerBands
        );

        /**
         * Same arguments as setBandsStepsAsync, but the preview is not persisted, and a later set
         * or reset discards it.
         */
        @Override
        public void previewBandsStepsAsync(ActionSide side
                , java.util.ArrayList<Byte> xdomEqualizerBands
        ) {
            native_previewBandsStepsAsync(this.nativeRef, side, xdomEqualizerBands);
        }
        private native void native_previewBandsStepsAsync(long _nativeRef, ActionSide side
                , java.util.ArrayList<Byte> xdomEqualizerBands
        );

        @Override
        public void resetAsync(OnFinishedReceiver resetCallback
        ) {
            native_resetAsync(this.nativeRef, resetCallback);
        }
        private native void native_resetAsync(long _nativeRef, OnFinishedReceiver resetCallback
        );

        @Override
        public void registerObserverAsync(XDomainEqualizerServiceObserver observer
        ) {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, XDomainEqualizerServiceObserver observer
        );

        @Override
        public void unregisterObserverAsync(XDomainEqualizerServiceObserver observer
        ) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, XDomainEqualizerServiceObserver observer
        );

        private native void nativeDestroy(long nativeRef);
    }
}
