/*
 * Declares the callback that receives changed device objects as two lists, one of network ports
 * and one of object responses. The nested proxy hands both lists to a native object addressed by a
 * long handle, and frees that object only once through a shared atomic flag.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DeviceObjectObserverBridge {
  /**
   * Called when a device object of interest has changed.
   */
  public abstract void onDeviceObjectChanged(ArrayList<Integer> networkPorts, ArrayList<ObjectResponse> objects);

  private static final class CppProxy extends DeviceObjectObserverBridge
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      // Rejects a zero handle so that no proxy exists without a native object behind it.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy()
    {
      if (!destroyed.getAndSet(true))
        nativeDestroy(nativeRef);
    }
    /**
     * Finalization acts as a fallback; the flag stops it from freeing a handle that an explicit
     * destroy already released.
     */
    protected void finalize() throws java.lang.Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    @Override
    public void onDeviceObjectChanged(ArrayList<Integer> networkPorts, ArrayList<ObjectResponse> Objects)
    {
      // Forwards the caller's list objects to native code without building new lists on the Java
      // side.
      native_onDeviceObjectChanged(this.nativeRef, networkPorts, Objects);
    }
    private native void native_onDeviceObjectChanged(long _nativeRef, ArrayList<Integer> networkPorts, ArrayList<ObjectResponse> Objects);

    private native void nativeDestroy(long nativeRef);
  }
}
