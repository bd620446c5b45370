package com.galvemex.mobilesdk.services.remotesupport

/**
 * Possible camera orientations for camera sharing.
 */
public enum class CameraOrientation {
    /**
     * Only two values exist, so callers that switch over this enum need no fallback branch.
     */
    FRONT, BACK
}
