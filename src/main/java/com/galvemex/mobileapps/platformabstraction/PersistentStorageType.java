package com.galvemex.mobileapps.platformabstraction;

/**
 * Encapsulates the different types of PersistentStorage which can be used to persist data.
 *
 */
public enum PersistentStorageType
{
    
    /**
     * The storage persists data that should not be affected by regular backups. The containing data will most probably be needed
     * for the applications runtime.
     */ 
    APP_DATA_NO_BACKUP,
    
    /**
     * The storage persists data that should not be affected by regular backups. The containing data will most probably not be needed
     * for the applications runtime.
     */ 
    CACHE_DATA_NO_BACKUP
}
