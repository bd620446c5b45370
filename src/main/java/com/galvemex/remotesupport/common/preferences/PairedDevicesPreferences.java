package com.galvemex.remotesupport.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Class defines method for storing information about devices, which were paired with left and right implant.
 * @internal
 * @brief Class defines method for storing information about devices, which were paired with left and right implant.
 */
public class PairedDevicesPreferences
{
    /** Key of the preference for storing information about paired devices. */
    private static final String PREFERENCE_KEY = "com.galvemex.remotesupport.common.preferences.PairedDevicesPreferences";

    /** Name of the preference containing information about device, which was paired with left implant. 
     * @internal
     * @brief Name of the preference containing information about device, which was paired with left implant.
    */
    private static final String PREFERENCE_DEVICE_LEFT = "preferenceDeviceLeft";
    /** Name of the preference containing information about device, which was paired with right implant. 
     * @internal
     * @brief Name of the preference containing information about device, which was paired with right implant.
    */
    private static final String PREFERENCE_DEVICE_RIGHT = "preferenceDeviceRight";

    /** Key of the preference used by the previous package name, read as a fallback. */
    private static final String OLD_PREFERENCE_KEY = "com.galvemex.distancesupport.common.preferences.PairedDevicesPreferences";

    /**
     * Private constructor; the class only offers static methods and is never instantiated.
     */
    private PairedDevicesPreferences()
    {
    }

    /** Method stores information about device, which was paired with each implant. 
     * @param context Application context.
     * @param leftDeviceId ID of the device to be stored as left.
     * @param rightDeviceId ID of the device to be stored as right.
     * @brief Method stores information about device, which was paired with each implant.
    */
    public static void set(Context context, String leftDeviceId, String rightDeviceId)
    {
        // Both IDs are written in one editor, so left and right are saved together. apply() writes
        // to disk asynchronously, and a null ID removes that key.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit()
                .putString(PREFERENCE_DEVICE_LEFT, leftDeviceId)
                .putString(PREFERENCE_DEVICE_RIGHT, rightDeviceId)
                .apply();
    }

    /** Method returns ID of the device, which was paired with left implant.
     * @param context Application context.
     * @return String ID of the device which was paired with left implant. The method returns null, if information about any device with left implant was not recorded yet.
     * @brief Method returns ID of the device, which was paired with left implant.
    */
    public static String getLeftDevice(Context context)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences oldSharedPreferences = getOldSharedPreferences(context);
        // The new store wins when it has the key. Otherwise the value under the old package key is
        // returned, and null when neither store holds it. The old value is only read and never
        // copied into the new store.
        return sharedPreferences.getString(PREFERENCE_DEVICE_LEFT, oldSharedPreferences.getString(PREFERENCE_DEVICE_LEFT, null));
    }

    /** Method returns ID of the device, which was paired with right implant.
     * @param context Application context.
     * @return String ID of the device which was paired with right implant. The method returns null, if information about any device with right implant was not recorded yet.
     * @brief Method returns ID of the device, which was paired with right implant.
    */
    public static String getRightDevice(Context context)
    {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences oldSharedPreferences = getOldSharedPreferences(context);
        // Same lookup order as the left device: first the new store, then the old package key,
        // then null.
        return sharedPreferences.getString(PREFERENCE_DEVICE_RIGHT, oldSharedPreferences.getString(PREFERENCE_DEVICE_RIGHT, null));
    }

    /**
     * This store gets every write. MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getSharedPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Values saved under the previous package name are still found here. Nothing in this class
     * writes to or clears this store.
     */
    private static SharedPreferences getOldSharedPreferences(Context context)
    {
        return context.getSharedPreferences(OLD_PREFERENCE_KEY, Context.MODE_PRIVATE);
    }
}
