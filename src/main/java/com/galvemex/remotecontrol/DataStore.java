package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** A data storage interface to be implemented by the caller */
public interface DataStore {
    /** Set a boolean value
     * @param name key for the value
     * @param b value
     */
    void setBoolean(
            @NonNull String name,
            boolean b);

    /** Set an int value
     * @param name key for the value
     * @param i value
     */
    void setInt(
            @NonNull String name,
            int i);

    /** Set a string value
     * @param name key for the value
     * @param s value
     */
    void setString(
            @NonNull String name,
            @NonNull String s);

    /** Set a binary value
     * @param name key for the value
     * @param b value
     */
    void setBinary(
            @NonNull String name,
            @NonNull byte[] b);

    /** Set a large binary value
     * @param name key for the value
     * @param b value
     */
    void setLargeBinary(
            @NonNull String name,
            @NonNull byte[] b);

    /** Get a boolean value
     * @param name key for the value
     * @param defaultValue default value, if key was not set
     */
    boolean getBoolean(
            @NonNull String name,
            boolean defaultValue);

    /** Get an int value
     * @param name key for the value
     * @param defaultValue default value, if key was not set
     */
    int getInt(
            @NonNull String name,
            int defaultValue);

    /** Get a string value
     * @param name key for the value
     * @param defaultValue default value, if key was not set
     */
    @NonNull
    String getString(
            @NonNull String name,
            @NonNull String defaultValue);

    /** Get a binary value
     * @param name key for the value
     * @param defaultValue default value, if key was not set
     */
    @NonNull
    byte[] getBinary(
            @NonNull String name,
            @NonNull byte[] defaultValue);

    /** Get a big binary value
     * @param name key for the value
     * @param defaultValue default value, if key was not set
     */
    @NonNull
    byte[] getLargeBinary(
            @NonNull String name,
            @NonNull byte[] defaultValue);

    /** Clear all data and reset the config */
    void clearAll();

    /** Clear a specific value
     * @param key key to clear
     */
    void clearKey(
            @NonNull StorageKeyPair key);

    /** Clear a specific value for left and right storage
     * @param keys keys to clear
     */
    void clearKeys(
            @NonNull BinauralStorageKeyPair keys);

    /** Check if a key was set
     * @param key key to check
     */
    boolean hasValueFor(
            @NonNull StorageKeyPair key);

    /** Set the configuration to device the new data store is configured for */
    void configureFor(
            @NonNull BinauralOptionalDeviceSerial deviceSerial);

    /** Get the current configuration to device the new data store is configured for */
    BinauralOptionalDeviceSerial getConfiguredFor();


    /** Get the prefix of the data store */
    String getPrefix();

    /** Get a new data store with a sub prefix */
    @NonNull
    DataStore getSubStore(
            @NonNull String name);

}
