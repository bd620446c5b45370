/*
 * Immutable name and value pair. Equality, hashing and ordering are all based on both fields,
 * comparing by name first and by value only to break ties.
 */
package com.galvemex.mobileapps.analytics;

/**
 * Represents a user property. Composed by the name of the property and
 * it's value.
 */


public final class UserProperty implements Comparable<UserProperty> {
    public UserProperty(
            String name,
            String value) {
        this.name = name;
        this.value = value;
    }

    final String name;

    final String value;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserProperty))
            return false;
        UserProperty other = (UserProperty) obj;
        // Both fields are dereferenced, so a null name or value throws NullPointerException here,
        // in hashCode and in compareTo.
        return this.name.equals(other.name) && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Example: with a name hash of 5 and a value hash of 2, the result is (17*31+5)*31+2 =
        // 16494.
        hashCode = hashCode * 31 + this.name.hashCode();
        hashCode = hashCode * 31 + this.value.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UserProperty{");
        builder.append("name=");
        builder.append(this.name);
        builder.append(",value=");
        builder.append(this.value);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int compareTo(UserProperty other) {
        int wasSmaller = 0;
        // Ties on name fall through to value: ("a","x") compared with ("a","y") returns the
        // negative result of "x".compareTo("y").
        wasSmaller = this.name.compareTo(other.name);
        if (wasSmaller != 0)
            return wasSmaller;
        wasSmaller = this.value.compareTo(other.value);
        if (wasSmaller != 0)
            return wasSmaller;
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
