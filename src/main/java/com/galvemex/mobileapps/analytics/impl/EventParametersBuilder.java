/*
 * Collects typed analytics event parameters into one Android Bundle, keyed by each Parameter's
 * toString() value, and hands that Bundle out through build(). Every with* method writes straight
 * into the shared bundle, so a later write under the same parameter replaces the earlier value
 * whatever its type.
 */
package com.galvemex.mobileapps.analytics.impl;

import android.os.Bundle;

import com.galvemex.mobileapps.analytics.Parameter;

import java.util.ArrayList;

public final class EventParametersBuilder extends com.galvemex.mobileapps.analytics.EventParametersBuilder {
    /**
     * Live parameter store; build() returns this same instance, so edits made after build() still
     * show in the returned bundle.
     */
    private Bundle bundle;

    public EventParametersBuilder() {
        bundle = new Bundle();
    }

    @Override
    public void clear(Parameter parameter) {
        // A null parameter fails here with a NullPointerException.
        String key = parameter.toString();
        if (bundle.containsKey(key)) {
            bundle.remove(key);
        }
    }

    @Override
    public void withBool(Parameter parameter, boolean value) {
        bundle.putBoolean(parameter.toString(), value);
    }

    @Override
    public void withByte(Parameter parameter, byte value) {
        bundle.putByte(parameter.toString(), value);
    }

    @Override
    public void withShort(Parameter parameter, short value) {
        bundle.putShort(parameter.toString(), value);
    }

    @Override
    public void withDouble(Parameter parameter, double value) {
        bundle.putDouble(parameter.toString(), value);
    }

    @Override
    public void withFloat(Parameter parameter, float value) {
        bundle.putFloat(parameter.toString(), value);
    }

    @Override
    public void withString(Parameter parameter, String value) {
        bundle.putString(parameter.toString(), value);
    }

    @Override
    public void withStringList(Parameter parameter, ArrayList<String> stringList) {
        bundle.putStringArrayList(parameter.toString(), stringList);
    }

    @Override
    public void clearAll() {
        bundle.clear();
    }

    public Bundle build() {
        return bundle;
    }
}
