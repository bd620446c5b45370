package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class provides a possibility to signal an asynchronous task to cancel
 * its execution. Additionally, it provides support for both sync and async
 * callback handler.
 */
public abstract class CancellationTokenBridge {
  /**
   * Whether the cancellation of this asynchronous task has been requested or
   * not.
   * @return Bool Whether the cancellation of this asynchronous task has been
   * requested or not.
   */
  public abstract boolean isCancellationRequested();
  /**
   * Cancel this asynchronous task.
   */
  public abstract void cancel();

  /**
   * Native-backed token; state lives in native code, so cancel and the query see the same flag as
   * native tasks.
   */
  private static final class CppProxy extends CancellationTokenBridge
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      // A zero reference has no native token behind it; failing here keeps later native calls from
      // receiving a null handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy()
    {
      // Guarded so the native token is freed exactly once, whether destroyed explicitly, by
      // finalize, or both.
      if (!destroyed.getAndSet(true))
        nativeDestroy(nativeRef);
    }
    /**
     * Runs when the collector reclaims the proxy, so a token nobody destroyed still releases its
     * native memory.
     */
    protected void finalize() throws java.lang.Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    @Override
    public void cancel()
    {
      native_cancel(this.nativeRef);
    }
    private native void native_cancel(long _nativeRef);

    @Override
    public boolean isCancellationRequested()
    {
      return native_isCancellationRequested(this.nativeRef);
    }
    private native boolean native_isCancellationRequested(long _nativeRef);

    private native void nativeDestroy(long nativeRef);
  }
}
