package com.galvemex.mobileapps.coreutilities.localization;

import android.content.Context;

import java.util.Locale;

/**
 * Resolves string resources by name at runtime, falling back to the key itself when no resource
 * matches.
 */
public final class TranslationManager {

    private Context context;

    public TranslationManager(final Context context) {
        this.context = context;
    }

    /**
     * Translates an enum, using "enum_<enumClassName>_<enumValueName>" (lower case) as resource key.
     *
     * @param value enum value to translate
     * @return translated value
     */
    public String translate(final Enum value) {
        return translate(value, "");
    }

    /**
     * Translates an enum, using "enum_<enumClassName>_<infix>_<enumValueName>" (lower case) as resource key.
     *
     * @param value  enum value to translate
     * @param prefix to append after enum class name
     * @return translated value
     */
    public String translate(final Enum value, final String prefix) {
        return translate(generateKey(value, prefix));
    }

    /**
     * Translate resource key. Fallback to key if no resource key was found.
     *
     * @param key resource key to translate
     * @return translated resource key if resource key was found else the input key
     */
    public String translate(final String key) {
        String result;

        try {
            // The resources are looked up in the app's own package; a key that has no string there
            // gives id 0, getString then throws, and the key is returned.
            final String name = context.getPackageName();
            final int id = context.getResources().getIdentifier(key, "string", name);
            result = context.getResources().getString(id);
        }
        catch (final Exception e) {
            // Any lookup failure, including a null or unknown key, yields the key unchanged, so
            // callers always get a non-null string when key is non-null.
            result = key;
        }

        return result;
    }

    /**
     * Generate a key from an enum value.
     */
    public String generateKey(final Enum value) {
        return generateKey(value, "");
    }

    /**
     * Generate a key from an enum value.
     */
    public String generateKey(final Enum value, final String prefix) {
        final String keyPart = "enum";
        final String name = "_";

        // Simple name only, so enums with the same simple name in different packages map to the
        // same key.
        String className = value.getClass().getSimpleName();

        className = keyPart + name + className;
        // An empty prefix adds nothing, so no double underscore appears; prefix must not be null.
        className += prefix.isEmpty() ? "" : name + prefix;

        String result = className + name + value.name();
        // Root locale keeps lower-casing stable across device languages; e.g. enum Color.DARK_RED
        // with prefix "Ui" gives "enum_color_ui_dark_red".
        result = result.toLowerCase(Locale.ROOT);

        return result;
    }
}
