package com.galvemex.mobileapps.platformabstraction;

/**
 * Encapsulates a persistent storage which can be used to store data.
 *
 * <p>
 * Instances should be retrieved from a PersistentStorageRepository.
 */
public abstract class PersistentStorage
{
    /**
     * Reads a bunch of data from the persistent storage.
     * 
     * <p>
     * @param key          The key of the data.
     * @param err          An error if key can not be found.
     * <p>
     * @return The read data.
     */
    public abstract byte[] readElement(String key, PersistentStorageError err);
    
    /**
     * Deletes a bunch of data in the persistent storage. If the key was not found, then nothing is done.
     * <p>
     * @param key          The key of the data.
     * @param err          An error if key can not be found.
     */
    public abstract void deleteElement(String key, PersistentStorageError err);
    
    /**
     * Writes the given data to the persistent storage.
     * <p>
     * @param key          The key of the data.
     * @param data         The data to be written.
     * @param err          An error if anything goes wrong.
     */
    public abstract void writeElement(String key, byte[] data, PersistentStorageError err);
    
    /**
     * Checks, if data stored under the given key exists or not.
     * <p>
     * @param key          The key of the data.
     * @param err          An error if anything goes wrong.
     */
    public abstract boolean hasElement(String key, PersistentStorageError err);
}
