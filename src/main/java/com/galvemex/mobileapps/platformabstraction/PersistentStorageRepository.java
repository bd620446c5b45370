package com.galvemex.mobileapps.platformabstraction;

/**
 * Retrieves the instances for each PersistentStorage.
 *
 */
public abstract class PersistentStorageRepository
{
    /**
     * Retrieves the persistent storage for the given type and name. Consumers should create the storage if not already existing.
     * <p>
     * @param type The storage type. The type is backup platform relevant.
     * @param name The storage name. The name specifies a path under which the storage can be found.
     * <p>
     * @return The persistent storage.
     */
    public abstract PersistentStorage getStorage(PersistentStorageType type, String name);
}
