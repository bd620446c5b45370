/*
 * Holds the session-level data of one capture: a fitting identifier, tables of scenario contexts,
 * situation clusters, situations, program instance keys and automats, two classifier mappings, a
 * static toggle sequence and product info. The constructor stores each argument as given and the
 * getters return those same objects. Nothing is derived or validated here. toString joins every
 * field for logging.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Fields are package-private and final, so code in this package can read them directly. Only the
 * references are final; the lists they point to can still change.
 */
public final class HISessionInfoDto {
    
    final FittingIdDto fittingId;
    
    /**
     * The three Hd tables link by key rather than by nesting. Each situation holds a
     * situation-cluster foreign key, and each cluster holds a scenario foreign key.
     */
    final ArrayList<HdScenarioContextDto> hdScenarioContextTable;
    
    final ArrayList<HdSituationClusterDto> hdSituationClusterTable;
    
    final ArrayList<HdSituationDto> hdSituationTable;
    
    final ArrayList<ProgramInstanceKeyDto> programInstanceKeyTable;
    
    /**
     * This is the static counterpart of the dynamicToggleSequence held in HIStateInfoDto, which
     * has the same type.
     */
    final ToggleSequenceDto staticToggleSeqeunce;
    
    final ArrayList<AutomatDto> automatTable;
    
    final ArrayList<ClassifierClassToSituationMappingDto> automatClassToSituationMapping;
    
    /**
     * This is one mapping object, unlike automatClassToSituationMapping above, which is a list of
     * mappings.
     */
    final ClassifierClassToProgramTypeMappingDto ghostAutomatClassToProgramTypeMapping;
    
    final ProductInfoDto productInfo;
    
    public HISessionInfoDto(
            FittingIdDto fittingId,
            ArrayList<HdScenarioContextDto> hdScenarioContextTable,
            ArrayList<HdSituationClusterDto> hdSituationClusterTable,
            ArrayList<HdSituationDto> hdSituationTable,
            ArrayList<ProgramInstanceKeyDto> programInstanceKeyTable,
            ToggleSequenceDto staticToggleSeqeunce,
            ArrayList<AutomatDto> automatTable,
            ArrayList<ClassifierClassToSituationMappingDto> automatClassToSituationMapping,
            ClassifierClassToProgramTypeMappingDto ghostAutomatClassToProgramTypeMapping,
            ProductInfoDto productInfo) {
        // Each argument is stored by reference, with no null check and no copy. A caller that
        // later changes one of these lists also changes what this object's getters expose.
        this.fittingId = fittingId;
        this.hdScenarioContextTable = hdScenarioContextTable;
        this.hdSituationClusterTable = hdSituationClusterTable;
        this.hdSituationTable = hdSituationTable;
        this.programInstanceKeyTable = programInstanceKeyTable;
        this.staticToggleSeqeunce = staticToggleSeqeunce;
        this.automatTable = automatTable;
        this.automatClassToSituationMapping = automatClassToSituationMapping;
        this.ghostAutomatClassToProgramTypeMapping = ghostAutomatClassToProgramTypeMapping;
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and renders each list through
        // ArrayList.toString. The result therefore nests every element's own toString.
        return "HISessionInfoDto{" +
                "fittingId=" + fittingId +
                ",hdScenarioContextTable=" + hdScenarioContextTable +
                ",hdSituationClusterTable=" + hdSituationClusterTable +
                ",hdSituationTable=" + hdSituationTable +
                ",programInstanceKeyTable=" + programInstanceKeyTable +
                ",staticToggleSeqeunce=" + staticToggleSeqeunce +
                ",automatTable=" + automatTable +
                ",automatClassToSituationMapping=" + automatClassToSituationMapping +
                ",ghostAutomatClassToProgramTypeMapping=" + ghostAutomatClassToProgramTypeMapping +
                ",productInfo=" + productInfo +
        "}";
    }


    /**
     * Each getter returns the stored reference itself, which is the same list instance the
     * constructor received.
     */
    public ArrayList<ClassifierClassToSituationMappingDto> getAutomatClassToSituationMapping() {
        return automatClassToSituationMapping;
    }

    public ArrayList<AutomatDto> getAutomatTable() {
        return automatTable;
    }

    public FittingIdDto getFittingId() {
        return fittingId;
    }

    public ClassifierClassToProgramTypeMappingDto getGhostAutomatClassToProgramTypeMapping() {
        return ghostAutomatClassToProgramTypeMapping;
    }

    public ArrayList<HdScenarioContextDto> getHdScenarioContextTable() {
        return hdScenarioContextTable;
    }

    public ArrayList<HdSituationClusterDto> getHdSituationClusterTable() {
        return hdSituationClusterTable;
    }

    public ArrayList<HdSituationDto> getHdSituationTable() {
        return hdSituationTable;
    }

    public ProductInfoDto getProductInfo() {
        return productInfo;
    }

    public ArrayList<ProgramInstanceKeyDto> getProgramInstanceKeyTable() {
        return programInstanceKeyTable;
    }

    public ToggleSequenceDto getStaticToggleSeqeunce() {
        return staticToggleSeqeunce;
    }
}
