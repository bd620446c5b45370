/*
 * Value type naming a directory by its name and relative path. Equality and hashing both cover the
 * two fields, so equal pairs act as one key in hash-based collections.
 */
package com.galvemex.mobileapps.platformabstraction;

public final class Directory {
    final String name;
    final String relativePath;

    public Directory(String name, String relativePath) {
        this.name = name;
        this.relativePath = relativePath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Directory)) {
            return false;
        }
        Directory other = (Directory)o;
        // Both fields are dereferenced without null checks, so a Directory built with a null name
        // or path throws NullPointerException here.
        return this.name.equals(other.name)
                && this.relativePath.equals(other.relativePath);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 before each field makes order matter, so swapping the name and path
        // strings usually gives a different hash.
        int hash = 17;
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.relativePath.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Directory{"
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
