/*
 * Immutable snapshot of a session. It holds a FittingId, tables of scenario contexts, situation
 * clusters, situations, program instance keys and automats, and a static toggle sequence. It also
 * holds class-to-situation and ghost class-to-program-type mappings and a ProductInfo. The
 * constructor stores each of the ten arguments as given, each getter returns one field, and
 * toString prints all ten in declaration order. The six lists are kept by reference, so their
 * contents can change after construction even though the fields are final.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

final public class HISessionInfo {

    /*package*/ final FittingId fittingId;

    /*package*/ final ArrayList<HdScenarioContext> hdScenarioContextTable;

    /*package*/ final ArrayList<HdSituationCluster> hdSituationClusterTable;

    /*package*/ final ArrayList<HdSituation> hdSituationTable;

    /*package*/ final ArrayList<ProgramInstanceKey> programInstanceKeyTable;

    /*package*/ final ToggleSequence staticToggleSeqeunce;

    /*package*/ final ArrayList<Automat> automatTable;

    /*package*/ final ArrayList<ClassifierClassToSituationMapping> automatClassToSituationMapping;

    /*package*/ final ClassifierClassToProgramTypeMapping ghostAutomatClassToProgramTypeMapping;

    /*package*/ final ProductInfo productInfo;

    /**
     * No argument is checked, so any of them may be null; for such a field toString then prints
     * "null" and the getter returns null.
     */
    public HISessionInfo(
            FittingId fittingId,
            ArrayList<HdScenarioContext> hdScenarioContextTable,
            ArrayList<HdSituationCluster> hdSituationClusterTable,
            ArrayList<HdSituation> hdSituationTable,
            ArrayList<ProgramInstanceKey> programInstanceKeyTable,
            ToggleSequence staticToggleSeqeunce,
            ArrayList<Automat> automatTable,
            ArrayList<ClassifierClassToSituationMapping> automatClassToSituationMapping,
            ClassifierClassToProgramTypeMapping ghostAutomatClassToProgramTypeMapping,
            ProductInfo productInfo) {
        this.fittingId = fittingId;
        this.hdScenarioContextTable = hdScenarioContextTable;
        this.hdSituationClusterTable = hdSituationClusterTable;
        this.hdSituationTable = hdSituationTable;
        this.programInstanceKeyTable = programInstanceKeyTable;
        this.staticToggleSeqeunce = staticToggleSeqeunce;
        this.automatTable = automatTable;
        // automatClassToSituationMapping is a list of mappings, while
        // ghostAutomatClassToProgramTypeMapping on the next field is a single mapping object.
        this.automatClassToSituationMapping = automatClassToSituationMapping;
        this.ghostAutomatClassToProgramTypeMapping = ghostAutomatClassToProgramTypeMapping;
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList's toString, which calls every element's toString, so
        // the output length grows with the table sizes.
        return "HISessionInfo{" +
                "fittingId=" + fittingId +
                "," + "hdScenarioContextTable=" + hdScenarioContextTable +
                "," + "hdSituationClusterTable=" + hdSituationClusterTable +
                "," + "hdSituationTable=" + hdSituationTable +
                "," + "programInstanceKeyTable=" + programInstanceKeyTable +
                "," + "staticToggleSeqeunce=" + staticToggleSeqeunce +
                "," + "automatTable=" + automatTable +
                "," + "automatClassToSituationMapping=" + automatClassToSituationMapping +
                "," + "ghostAutomatClassToProgramTypeMapping=" + ghostAutomatClassToProgramTypeMapping +
                "," + "productInfo=" + productInfo +
        "}";
    }

    /**
     * Getters are in alphabetical order rather than field order, so the positional constructor,
     * not the getter list, defines the argument order.
     */
    public ArrayList<ClassifierClassToSituationMapping> getAutomatClassToSituationMapping() {
        return automatClassToSituationMapping;
    }

    public ArrayList<Automat> getAutomatTable() {
        return automatTable;
    }

    public FittingId getFittingId() {
        return fittingId;
    }

    public ClassifierClassToProgramTypeMapping getGhostAutomatClassToProgramTypeMapping() {
        return ghostAutomatClassToProgramTypeMapping;
    }

    public ArrayList<HdScenarioContext> getHdScenarioContextTable() {
        return hdScenarioContextTable;
    }

    public ArrayList<HdSituationCluster> getHdSituationClusterTable() {
        return hdSituationClusterTable;
    }

    public ArrayList<HdSituation> getHdSituationTable() {
        return hdSituationTable;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public ArrayList<ProgramInstanceKey> getProgramInstanceKeyTable() {
        return programInstanceKeyTable;
    }

    public ToggleSequence getStaticToggleSeqeunce() {
        return staticToggleSeqeunce;
    }

}
