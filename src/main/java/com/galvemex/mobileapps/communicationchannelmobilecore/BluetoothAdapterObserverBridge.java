/*
 * Declares the callback for Bluetooth adapter state changes, which receives both the old and the
 * new state. The nested proxy implements it by forwarding each call to a native object named by a
 * long handle, and frees that object once, on explicit destroy or at finalization.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer for bluetooth state changes
 */
public abstract class BluetoothAdapterObserverBridge {
  /**
   * Called when the bluetooth state has changed
   */
  public abstract void stateChanged(BluetoothAdapterStateBridge oldState, BluetoothAdapterStateBridge newState);

  private static final class CppProxy extends BluetoothAdapterObserverBridge
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      // A zero handle is refused with a RuntimeException, so forwarded calls never pass a zero
      // reference.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy()
    {
      // getAndSet lets only the first caller free the handle, even when explicit destroy and
      // finalize both run or race.
      if (!destroyed.getAndSet(true))
        nativeDestroy(nativeRef);
    }
    protected void finalize() throws java.lang.Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    @Override
    public void stateChanged(BluetoothAdapterStateBridge oldState, BluetoothAdapterStateBridge newState)
    {
      native_stateChanged(this.nativeRef, oldState, newState);
    }
    private native void native_stateChanged(long _nativeRef, BluetoothAdapterStateBridge oldState, BluetoothAdapterStateBridge newState);

    private native void nativeDestroy(long nativeRef);
  }
}
