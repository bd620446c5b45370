/*
 * Value type naming a file by its name and relative path, with equality and hashing over both
 * fields. A File never equals a Directory holding the same strings, because the instanceof check
 * fails first.
 */
package com.galvemex.mobileapps.platformabstraction;

public final class File {
    final String name;
    final String relativePath;

    public File(String name, String relativePath) {
        this.name = name;
        this.relativePath = relativePath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof File)) {
            return false;
        }
        File other = (File)o;
        // A null name or relative path throws NullPointerException here, since neither field is
        // checked.
        return this.name.equals(other.name)
                && this.relativePath.equals(other.relativePath);
    }

    @Override
    public int hashCode() {
        // Starting from 17 and multiplying by 31 per field keeps the hash consistent with equals,
        // which compares the same two fields.
        int hash = 17;
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.relativePath.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "File{"
                + "name=" + name
                + ",relativePath=" + relativePath
                + "}";
    }


    public String getName() {
        return name;
    }

    public String getRelativePath() {
        return relativePath;
    }
}
