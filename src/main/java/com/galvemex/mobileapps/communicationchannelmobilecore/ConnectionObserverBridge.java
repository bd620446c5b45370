/*
 * Declares the callback for connection state changes. The nested proxy forwards each call to a
 * native object held by a long handle and frees it at most once.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConnectionObserverBridge {
  /**
   * Only the new state is passed; an observer that needs the previous state must keep it itself.
   */
  public abstract void onConnectionStateChanged(ConnectionStateBridge connectionState);

  private static final class CppProxy extends ConnectionObserverBridge
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      // A zero handle would reach every native call, so it is rejected here with a
      // RuntimeException.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy()
    {
      // The atomic flag makes a second destroy, such as the one from finalize, a no-op.
      if (!destroyed.getAndSet(true))
        nativeDestroy(nativeRef);
    }
    protected void finalize() throws java.lang.Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    @Override
    public void onConnectionStateChanged(ConnectionStateBridge connectionState)
    {
      native_onConnectionStateChanged(this.nativeRef, connectionState);
    }
    private native void native_onConnectionStateChanged(long _nativeRef, ConnectionStateBridge connectionState);

    private native void nativeDestroy(long nativeRef);
  }
}
