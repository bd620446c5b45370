/*
 * Immutable pair of an environment category and a sound category, set once in the constructor and
 * read back through getters.
 */
package com.galvemex.mobileapps.application;

public final class HIUsage {
    final EnvironmentCategory environmentCategory;

    final SoundCategory soundCategory;

    public HIUsage(EnvironmentCategory environmentCategory, SoundCategory soundCategory) {
        this.environmentCategory = environmentCategory;
        this.soundCategory = soundCategory;
    }

    public EnvironmentCategory getEnvironmentCategory() {
        return environmentCategory;
    }

    public SoundCategory getSoundCategory() {
        return soundCategory;
    }

    /**
     * Prints each category through its own toString, so a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "HIUsage{" +
                "environmentCategory=" + environmentCategory +
                "," + "soundCategory=" + soundCategory +
                "}";
    }
}
