/*
 * An immutable value holder for one foreign key, with value equality, a matching hash and a
 * readable string form.
 */
package com.galvemex.mobileapps.application;

/**
 * The scenario context a hearing device is in.
 */
public final class ActiveScenarioContext {

    /*package*/ final ForeignKey scenarioContextForeignKey;

    public ActiveScenarioContext(
            ForeignKey scenarioContextForeignKey) {
        this.scenarioContextForeignKey = scenarioContextForeignKey;
    }

    public ForeignKey getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof ActiveScenarioContext)) {
            return false;
        }
        ActiveScenarioContext other = (ActiveScenarioContext) obj;
        return java.util.Objects.equals(this.scenarioContextForeignKey, other.scenarioContextForeignKey);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // A null key adds 0, so an instance holding null hashes to 17 * 31 = 527, which agrees
        // with equals treating two nulls as equal.
        _hash = 31 * _hash + (scenarioContextForeignKey == null ? 0 : scenarioContextForeignKey.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "ActiveScenarioContext{" +
                "scenarioContextForeignKey=" + scenarioContextForeignKey +
                "}";
    }
}
