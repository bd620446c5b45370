/*
 * Immutable value that names one emulation data set and carries its description;
 * EmulationDatasetService returns these and takes one back to select the active set. Equality
 * compares both fields null-safely, so a set taken from getAllDatasets equals any instance with
 * the same name and description.
 */
package com.galvemex.mobileapps.userinterface;

/**
 * One emulation data set of demo mode.
 */
public final class EmulationDataSet {

    /*package*/ final String name;

    /*package*/ final String dataSetDescription;

    public EmulationDataSet(
            String name,
            String dataSetDescription) {
        this.name = name;
        this.dataSetDescription = dataSetDescription;
    }

    public String getName() {
        return name;
    }

    public String getDataSetDescription() {
        return dataSetDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmulationDataSet)) {
            return false;
        }
        EmulationDataSet other = (EmulationDataSet) obj;
        return java.util.Objects.equals(this.name, other.name)
                && java.util.Objects.equals(this.dataSetDescription, other.dataSetDescription);
    }

    @Override
    public int hashCode() {
        // Same fold as equals' field order: with both fields null the hash is 17·31·31 = 16337.
        int _hash = 17;
        _hash = 31 * _hash + (name == null ? 0 : name.hashCode());
        _hash = 31 * _hash + (dataSetDescription == null ? 0 : dataSetDescription.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "EmulationDataSet{" +
                "name=" + name +
                ",dataSetDescription=" + dataSetDescription +
                "}";
    }
}
