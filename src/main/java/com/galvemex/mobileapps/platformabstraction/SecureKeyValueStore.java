package com.galvemex.mobileapps.platformabstraction;

/**
 * Keys are scoped by service, so the same key under two services holds separate values.
 * retrieveSecuredStringByService cannot tell an absent key from a stored empty value, because both
 * come back as the empty string.
 */
public abstract class SecureKeyValueStore {
    /** Store a string value for a given key in a given service/collection/group.
     *
     * @param service The context in which to store key/value pairs.
     * @param key  The key for which to store the value.
     * @param value The value to store.
     * @return `true` if the value was successfully stored.
     *         `false` if an error occured.
     */
    public abstract boolean storeSecuredString(String service, String key, String value);

    /** Retrieve a string value for a given key in a given service/collection/group.
     *
     * @param service The context in which to retrieve key/value pairs.
     * @param key The key for which to retrieve the value.
     * @return The retrieved value, or the empty string if there is no value for the given key.
     */
    public abstract String retrieveSecuredStringByService(String service, String key);

    /** Delete a stored string from a store.
     *
     * @param service The context in which to retrieve key/value pairs.
     * @param key The key for which to retrieve the value.
     * @return `true` if the deletion was successful.
     *         `false` if no value with the given key was present in the given service/collection/group.
     */
    public abstract boolean deleteSecuredStringByService(String service, String key);
}
