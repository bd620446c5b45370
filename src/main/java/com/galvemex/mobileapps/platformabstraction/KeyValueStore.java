package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;
import java.util.Date;

/**
 * Retrieval never signals failure: a missing key and a read error both return defaultValue. Call
 * hasKey when that difference matters.
 */
public abstract class KeyValueStore {
    /** Clear all key/value pairs from the store.
     */
    public abstract void clear();

    /** Get all keys from the store.
     *
     * @return A list containing the keys which are contained in this store.
     *         The list will be empty if the store is empty.
     */
    public abstract ArrayList<String> getAllKeys();

    /** Store a string value for a given key.
     *
     * @param key The key for which to store the value.
     * @param value The value to store.
     * @return `true` if the value was successfully stored,
     *         `false` if an error occurred.
     */
    public abstract boolean storeString(String key, String value);

    /** Retrieve a string value for a given key.
     *
     * @param key The key for which to retrieve the value.
     * @param defaultValue The value to return in case the key is not found or an error occurs.
     * @return The retrieved value, or defaultValue if no value can be retrieved for the given key.
     */
    public abstract String retrieveString(String key, String defaultValue);
    
    /** Store a double value for a given key.
     *
     * @param key The key for which to store the value.
     * @param value The value to store.
     * @return `true` if the value was successfully stored,
     *         `false` if an error occurred.
     */
    public abstract boolean storeDouble(String key, double value);

    /** Retrieve a double value for a given key.
     *
     * @param key The key for which to retrieve the value.
     * @param defaultValue The value to return in case the key is not found or an error occurs.
     * @return The retrieved value, or defaultValue if no value can be retrieved for the given key.
     */
    public abstract double retrieveDouble(String key, double defaultValue);
    
    /** Store a bool value for a given key.
     *
     * @param key The key for which to store the value.
     * @param value The value to store.
     * @return `true` if the value was successfully stored,
     *         `false` if an error occurred.
     */
    public abstract boolean storeBool(String key, boolean value);

    /** Retrieve a bool value for a given key.
     *
     * @param key The key for which to retrieve the value.
     * @param defaultValue The value to return in case the key is not found or an error occurs.
     * @return The retrieved value, or defaultValue if no value can be retrieved for the given key.
     */
    public abstract boolean retrieveBool(String key, boolean defaultValue);

    /** Store a date value for a given key.
     *
     * @param key The key for which to store the value.
     * @param value The value to store.
     * @return `true` if the value was successfully stored,
     *         `false` if an error occurred.
     */
    public abstract boolean storeDate(String key, Date value);

    /** Retrieve a date value for a given key.
     *
     * @param key The key for which to retrieve the value.
     * @param defaultValue The value to return in case the key is not found or an error occurs.
     * @return The retrieved value, or defaultValue if no value can be retrieved for the given key.
     */
    public abstract Date retrieveDate(String key, Date defaultValue);

    /** Removes a key and its associated value from the store.
     *
     * @param key The key to remove.
     */
    public abstract void removeKey(String key);

    /** Check whether a given key exists in the store.
     *
     * @param key The key to check.
     * @return `true` if it exists, `false` if it does not exists.
     */
    public abstract boolean hasKey(String key);
}
