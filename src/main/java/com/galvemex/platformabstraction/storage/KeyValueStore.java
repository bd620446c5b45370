package com.galvemex.platformabstraction.storage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Key/Value storage base on {@link SharedPreferences}.
 */
public final class KeyValueStore {
    /**
     * Reads go to the preferences and writes go through the one editor, which is shared by all
     * methods.
     */
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    /**
     * Initializes the key-value-store encapsulating a {@code SharedPreferences} instance.
     *
     * @param preferences The shared preferences instance to be wrapped.
     */
    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // A single editor is created once and reused; every write calls commit() right away, so a
        // pending edit never outlives its method.
        this.editor = preferences.edit();
    }

    /**
     * Checks if the a given key exists in key-value-store.
     *
     * @param key The key to be checked.
     * @return True if it exists, false otherwise.
     */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Removes a given key and its associated value.
     *
     * @param key The key to be removed.
     */
    public void removeKey(String key) {
        // commit() writes synchronously on the calling thread; avoid it on the UI thread when the
        // store is large.
        editor.remove(key).commit();
    }

    /**
     * Clear all data from the store.
     */
    public void clear() {
        editor.clear().commit();
    }

    /**
     * Retrieves a bool value from the key-value-store.
     *
     * @param key          The key to be searched for.
     * @param defaultValue The fallback value that is returned if the key does not exist. The bool value or the fallback value.
     * @return A bool value or the fallback value.
     * @throws ClassCastException
     */
    public boolean retrieveBool(String key, boolean defaultValue) throws ClassCastException {
        // Throws ClassCastException if the key holds a value of another type, for example a string
        // stored under the same key.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Stores a bool value in the key-value-store.
     *
     * @param key   The key to be stored.
     * @param value The value to be stored.
     * @return True if value was stored successfully, false otherwise.
     */
    public boolean storeBool(String key, boolean value) {
        // The result of commit() reports whether the write reached persistent storage.
        return editor.putBoolean(key, value).commit();
    }

    /**
     * Retrieves a string value from the key-value-store.
     *
     * @param key          The key to be searched for.
     * @param defaultValue The fallback value that is returned if the key does not exist. The string value or the fallback value.
     * @return A string value or the fallback value.
     * @throws ClassCastException
     */
    public String retrieveString(String key, String defaultValue) throws ClassCastException {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Stores a string value in the key-value-store.
     *
     * @param key   The key to be stored.
     * @param value The value to be stored.
     * @return True if value was stored successfully, false otherwise.
     */
    public boolean storeString(String key, String value) {
        return editor.putString(key, value).commit();
    }

    /**
     * Retrieves a value from the key-value-store that was stored as a based64 encoded string
     * Will return fallback value if value can not be retrieved from store
     *
     * @param key          The key to be searched for.
     * @param defaultValue The fallback value that is returned if the key does not exist. Will return fallback value if value can not be retrieved from store
     * @return The mapped binary value or the fallback value.
     * @throws ClassCastException
     */
    public byte[] retrieveBinaryFromString(String key, byte[] defaultValue) throws ClassCastException {
        // get preferences string, using the fallback value if not found in store. Fallback value is encoded
        // to ensure only stringified data is stored
        String base64EncodedValue = preferences.getString(key, Base64.encodeToString(defaultValue, Base64.NO_WRAP));

        // NO_WRAP on both sides means the stored text has no line breaks, and decode must use the
        // same flag. A value that is not valid Base64 makes decode throw IllegalArgumentException.
        return Base64.decode(base64EncodedValue, Base64.NO_WRAP);
    }

    /**
     * Stores a value as a based64 encoded string value in the key-value-store.
     *
     * @param key   The key to be stored.
     * @param value The value to be stored.
     * @return True if value was stored successfully, false otherwise.
     */
    public boolean storeBinaryAsString(String key, byte[] value) {
        String base64EncodedValue = Base64.encodeToString(value, Base64.NO_WRAP);

        // Binary data is kept as a Base64 string because SharedPreferences has no byte array type.
        return editor.putString(key, base64EncodedValue).commit();
    }

    /**
     * Retrieves a date from the key-value-store.
     *
     * @param key          The key to be searched for.
     * @param defaultValue The fallback date that is returned if the key does not exist. The date or the fallback date.
     * @return A date value or the fallback date.
     * @throws ClassCastException
     */
    public Date retrieveDate(String key, Date defaultValue) throws ClassCastException {
        // defaultValue is dereferenced even when the key exists, so a null default throws
        // NullPointerException. A date is stored as epoch milliseconds under a long entry.
        long time = preferences.getLong(key, defaultValue.getTime());
        return new Date(time);
    }

    /**
     * Stores a date in the key-value-store.
     *
     * @param key   The key to be stored.
     * @param value The date to be stored.
     * @return True if value was stored successfully, false otherwise.
     */
    public boolean storeDate(String key, Date value) {
        // Only the millisecond value is kept, so the time zone does not matter; value must not be
        // null.
        return editor.putLong(key, value.getTime()).commit();
    }

    /**
     * Returns all keys stored in the key-value-store.
     *
     * @return The keys array list.
     */
    public ArrayList<String> getAllKeys() {
        Map<String, ?> all = preferences.getAll();
        ArrayList<String> keys = new ArrayList<String>();
        // Copies the keys so callers may change the list without touching the store.
        keys.addAll(all.keySet());
        return keys;
    }
}
