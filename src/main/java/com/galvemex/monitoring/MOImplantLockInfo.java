package com.galvemex.monitoring;

/**
 * Lock information of implant.
 */
public final class MOImplantLockInfo
{
    // Lock status flag for implant.
    final MOImplantLockState lockState;

    // Information regarding the number of times the implant has been unlocked.
    final Integer unlockCount;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * unlockCount is boxed and may be null when the device does not report it.
     */
    public MOImplantLockInfo(MOImplantLockState lockState, Integer unlockCount, boolean hasError)
    {
        this.lockState = lockState;
        this.unlockCount = unlockCount;
        this.hasError = hasError;
    }

    @Override
    public String toString()
    {
        return "MOImplantLockInfo{lockState=" + this.lockState + ",unlockCount=" + this.unlockCount + ",hasError=" + this.hasError + "}";
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MOImplantLockState getLockState()
    {
        return this.lockState;
    }

    public Integer getUnlockCount()
    {
        return this.unlockCount;
    }
}
