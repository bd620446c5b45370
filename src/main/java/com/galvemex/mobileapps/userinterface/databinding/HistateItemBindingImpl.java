/*
 * Shows one HIStateCapture snapshot as text in a scrolling column of 18 TextViews. setHistate
 * stores the capture, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the dirty bits under the object lock. It then walks from
 * the capture into its hiStateInfo, activeProgramInfo, ghostProgramInfo, hiSessionInfo and
 * mobileSessionInfo parts, checking each level for null, turns each value into a string with
 * String.format or a RawConverters method, and writes every view. Nothing inside the capture is
 * observed, so edits to it only show after setHistate or invalidateAll runs again.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.application.ActiveProgramInfo;
import com.galvemex.mobileapps.application.ActiveScenarioContext;
import com.galvemex.mobileapps.application.Automat;
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMapping;
import com.galvemex.mobileapps.application.ClassifierClassToSituationMapping;
import com.galvemex.mobileapps.application.ClassifierProportionState;
import com.galvemex.mobileapps.application.FittingId;
import com.galvemex.mobileapps.application.ForeignKeyArray;
import com.galvemex.mobileapps.application.GhostProgramInfo;
import com.galvemex.mobileapps.application.HISessionInfo;
import com.galvemex.mobileapps.application.HIStateCapture;
import com.galvemex.mobileapps.application.HIStateInfo;
import com.galvemex.mobileapps.application.HdScenarioContext;
import com.galvemex.mobileapps.application.HdSituation;
import com.galvemex.mobileapps.application.HdSituationCluster;
import com.galvemex.mobileapps.application.MobileSessionInfo;
import com.galvemex.mobileapps.application.ProgramInstanceKey;
import com.galvemex.mobileapps.application.ToggleSequence;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.RawConverters;

import java.util.ArrayList;
import java.util.Date;

/**
 * Binds the single histate variable; mHistate is inherited from HistateItemBinding and is read
 * only by executeBindings.
 */
public class HistateItemBindingImpl extends HistateItemBinding {

    /**
     * Both stay null because the layout pulls in no included layouts and no view is looked up by
     * id, so mapBindings finds all 19 views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView18 sit at the same indexes in the bindings array as their numbers,
     * and each gets one formatted value in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HistateItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 slots, index 0 for the root ScrollView and 1 to 18 for
        // the TextViews, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HistateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            );
        // Marks everything dirty for the moment; invalidateAll at the end of the constructor
        // replaces this with bit 0x2.
        this.mDirtyFlags = -1;
        android.widget.ScrollView mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0 = mboundView0;
        // Clearing the tag once the view is captured leaves the view's tag free for other code;
        // the binding keeps its own reference in the field.
        this.mboundView0.setTag(null);
        android.widget.TextView mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1 = mboundView1;
        this.mboundView1.setTag(null);
        android.widget.TextView mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10 = mboundView10;
        this.mboundView10.setTag(null);
        android.widget.TextView mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11 = mboundView11;
        this.mboundView11.setTag(null);
        android.widget.TextView mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12 = mboundView12;
        this.mboundView12.setTag(null);
        android.widget.TextView mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13 = mboundView13;
        this.mboundView13.setTag(null);
        android.widget.TextView mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14 = mboundView14;
        this.mboundView14.setTag(null);
        android.widget.TextView mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15 = mboundView15;
        this.mboundView15.setTag(null);
        android.widget.TextView mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16 = mboundView16;
        this.mboundView16.setTag(null);
        android.widget.TextView mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17 = mboundView17;
        this.mboundView17.setTag(null);
        android.widget.TextView mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18 = mboundView18;
        this.mboundView18.setTag(null);
        android.widget.TextView mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2 = mboundView2;
        this.mboundView2.setTag(null);
        android.widget.TextView mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3 = mboundView3;
        this.mboundView3.setTag(null);
        android.widget.TextView mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4 = mboundView4;
        this.mboundView4.setTag(null);
        android.widget.TextView mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5 = mboundView5;
        this.mboundView5.setTag(null);
        android.widget.TextView mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6 = mboundView6;
        this.mboundView6.setTag(null);
        android.widget.TextView mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7 = mboundView7;
        this.mboundView7.setTag(null);
        android.widget.TextView mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8 = mboundView8;
        this.mboundView8.setTag(null);
        android.widget.TextView mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9 = mboundView9;
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so that a lookup from the view, such as
        // DataBindingUtil.getBinding, returns it.
        setRootTag(root);
        // Schedules the first pass so every TextView gets text, including "null" strings, even if
        // setHistate is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x2 alone already makes
                // executeBindings recompute and rewrite everything through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setHistate((com.galvemex.mobileapps.application.HIStateCapture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and each view then shows the fallback text described in executeBindings.
     * The field is written before the dirty bit so the next pass reads the new capture.
     * notifyPropertyChanged(72) informs this binding's listeners before the rebind is requested.
     */
    public void setHistate(@Nullable com.galvemex.mobileapps.application.HIStateCapture Histate) {
        this.mHistate = Histate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the same lock the setters use. A setHistate that
        // races with this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one capture even if setHistate runs meanwhile.
        HIStateCapture histate = mHistate;
        // Every local starts at null, false or 0 and keeps that value when any link of its getter
        // chain is null; those defaults are what reach the views.
        HIStateInfo histateHiStateInfo = null;
        ActiveProgramInfo histateActiveProgramInfo = null;
        GhostProgramInfo histateGhostProgramInfo = null;
        HISessionInfo histateHiSessionInfo = null;
        MobileSessionInfo histateMobileSessionInfo = null;
        ClassifierProportionState histateHiStateInfoConversationalClassifierAverageProportionState = null;
        ActiveScenarioContext histateHiStateInfoActiveScenarioContext = null;
        ClassifierProportionState histateHiStateInfoConversationalClassifierRemappedAverageProportionState = null;
        ToggleSequence histateHiStateInfoDynamicToggleSequence = null;
        ProgramInstanceKey histateActiveProgramInfoInstanceKey = null;
        ArrayList<ProgramInstanceKey> histateActiveProgramInfoDynamicToggleSequence = null;
        boolean histateActiveProgramInfoIsAutomat = false;
        byte histateGhostProgramInfoProgramType = 0;
        FittingId histateHiSessionInfoFittingId = null;
        ArrayList<Automat> histateHiSessionInfoAutomatTable = null;
        ArrayList<HdSituation> histateHiSessionInfoHdSituationTable = null;
        ArrayList<ProgramInstanceKey> histateHiSessionInfoProgramInstanceKeyTable = null;
        ToggleSequence histateHiSessionInfoStaticToggleSeqeunce = null;
        ArrayList<HdScenarioContext> histateHiSessionInfoHdScenarioContextTable = null;
        ClassifierClassToProgramTypeMapping histateHiSessionInfoGhostAutomatClassToProgramTypeMapping = null;
        ArrayList<ClassifierClassToSituationMapping> histateHiSessionInfoAutomatClassToSituationMapping = null;
        ArrayList<HdSituationCluster> histateHiSessionInfoHdSituationClusterTable = null;
        ArrayList<ProgramInstanceKey> histateMobileSessionInfoStaticToggleSequence = null;
        Date histateHiSessionInfoFittingIdModificationDate = null;
        ForeignKeyArray histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeys = null;
        String histateActiveProgramInfoIsAutomatString = null;
        String histateGhostProgramInfoProgramTypeString = null;
        String histateHiSessionInfoFittingIdModificationDateString = null;
        String histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeysKeysString = null;

        // Values are computed only when bit 0x1 or 0x2 is set; with no dirty bits nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each nested object is read only if its parent was non-null. For example, a
                // capture with a null hiSessionInfo leaves all nine session locals null without
                // throwing.
                if (histate != null) {
                    // read histate.hiStateInfo
                    histateHiStateInfo = histate.getHiStateInfo();
                    // read histate.activeProgramInfo
                    histateActiveProgramInfo = histate.getActiveProgramInfo();
                    // read histate.ghostProgramInfo
                    histateGhostProgramInfo = histate.getGhostProgramInfo();
                    // read histate.hiSessionInfo
                    histateHiSessionInfo = histate.getHiSessionInfo();
                    // read histate.mobileSessionInfo
                    histateMobileSessionInfo = histate.getMobileSessionInfo();
                }


                if (histateHiStateInfo != null) {
                    // read hiStateInfo.conversationalClassifierAverageProportionState
                    histateHiStateInfoConversationalClassifierAverageProportionState = histateHiStateInfo.getConversationalClassifierAverageProportionState();
                    // read hiStateInfo.activeScenarioContext
                    histateHiStateInfoActiveScenarioContext = histateHiStateInfo.getActiveScenarioContext();
                    // read hiStateInfo.conversationalClassifierRemappedAverageProportionState
                    histateHiStateInfoConversationalClassifierRemappedAverageProportionState = histateHiStateInfo.getConversationalClassifierRemappedAverageProportionState();
                    // read hiStateInfo.dynamicToggleSequence
                    histateHiStateInfoDynamicToggleSequence = histateHiStateInfo.getDynamicToggleSequence();
                }


                // isAutomat is a primitive boolean, so a missing activeProgramInfo shows as
                // "false" rather than as "null".
                if (histateActiveProgramInfo != null) {
                    // read activeProgramInfo.instanceKey
                    histateActiveProgramInfoInstanceKey = histateActiveProgramInfo.getInstanceKey();
                    // read activeProgramInfo.dynamicToggleSequence
                    histateActiveProgramInfoDynamicToggleSequence = histateActiveProgramInfo.getDynamicToggleSequence();
                    // read activeProgramInfo.isAutomat
                    histateActiveProgramInfoIsAutomat = histateActiveProgramInfo.getIsAutomat();
                }

                // In the same way, a missing ghostProgramInfo leaves programType at 0, which shows
                // as "0".
                if (histateGhostProgramInfo != null) {
                    // read ghostProgramInfo.programType
                    histateGhostProgramInfoProgramType = histateGhostProgramInfo.getProgramType();
                }


                if (histateHiSessionInfo != null) {
                    // read hiSessionInfo.fittingId
                    histateHiSessionInfoFittingId = histateHiSessionInfo.getFittingId();
                    // read hiSessionInfo.automatTable
                    histateHiSessionInfoAutomatTable = histateHiSessionInfo.getAutomatTable();
                    // read hiSessionInfo.hdSituationTable
                    histateHiSessionInfoHdSituationTable = histateHiSessionInfo.getHdSituationTable();
                    // read hiSessionInfo.programInstanceKeyTable
                    histateHiSessionInfoProgramInstanceKeyTable = histateHiSessionInfo.getProgramInstanceKeyTable();
                    // read hiSessionInfo.staticToggleSeqeunce
                    histateHiSessionInfoStaticToggleSeqeunce = histateHiSessionInfo.getStaticToggleSeqeunce();
                    // read hiSessionInfo.hdScenarioContextTable
                    histateHiSessionInfoHdScenarioContextTable = histateHiSessionInfo.getHdScenarioContextTable();
                    // read hiSessionInfo.ghostAutomatClassToProgramTypeMapping
                    histateHiSessionInfoGhostAutomatClassToProgramTypeMapping = histateHiSessionInfo.getGhostAutomatClassToProgramTypeMapping();
                    // read hiSessionInfo.automatClassToSituationMapping
                    histateHiSessionInfoAutomatClassToSituationMapping = histateHiSessionInfo.getAutomatClassToSituationMapping();
                    // read hiSessionInfo.hdSituationClusterTable
                    histateHiSessionInfoHdSituationClusterTable = histateHiSessionInfo.getHdSituationClusterTable();
                }


                if (histateMobileSessionInfo != null) {
                    // read mobileSessionInfo.staticToggleSequence
                    histateMobileSessionInfoStaticToggleSequence = histateMobileSessionInfo.getStaticToggleSequence();
                }
            // %s on a boolean gives "true" or "false".
            histateActiveProgramInfoIsAutomatString = java.lang.String.format("%s", histateActiveProgramInfoIsAutomat);
            // The byte is boxed and printed in signed decimal, so 5 prints "5" and a byte holding
            // 0xFF prints "-1".
            histateGhostProgramInfoProgramTypeString = java.lang.String.format("%s", histateGhostProgramInfoProgramType);
            // These reads sit outside the histate null check because they depend only on locals
            // that are already guarded against null.
            if (histateHiSessionInfoFittingId != null) {
                // read fittingId.modificationDate
                histateHiSessionInfoFittingIdModificationDate = histateHiSessionInfoFittingId.getModificationDate();
            }
            if (histateHiSessionInfoStaticToggleSeqeunce != null) {
                // read hiSessionInfo.staticToggleSeqeunce.scenarioContextForeignKeys
                histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeys = histateHiSessionInfoStaticToggleSeqeunce.getScenarioContextForeignKeys();
            }
            // %s uses Date.toString, which renders in the default time zone; a null date prints
            // the four letters "null" rather than an empty string.
            histateHiSessionInfoFittingIdModificationDateString = java.lang.String.format("%s", histateHiSessionInfoFittingIdModificationDate);
            // The foreign-key object is checked for null before getKeys is called, and when it is
            // missing %s prints "null". Otherwise the text is whatever toString of the keys value
            // yields.
            histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeysKeysString = java.lang.String.format("%s", histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeys != null ? histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeys.getKeys() : null);
        }

        // Uses the same mask as above, so all 18 views are rewritten on each pass with no check
        // for which value actually changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, histateHiSessionInfoFittingIdModificationDateString);
            // Raw objects go straight to RawConverters and may be null, so each converter used
            // here receives null whenever a link of the chain is missing.
            TextViewBindingAdapter.setText(this.mboundView10, RawConverters.convertActiveScenarioContext(histateHiStateInfoActiveScenarioContext));
            TextViewBindingAdapter.setText(this.mboundView11, RawConverters.convertClassifierProportionState(histateHiStateInfoConversationalClassifierAverageProportionState));
            TextViewBindingAdapter.setText(this.mboundView12, RawConverters.convertClassifierProportionState(histateHiStateInfoConversationalClassifierRemappedAverageProportionState));
            TextViewBindingAdapter.setText(this.mboundView13, RawConverters.convertToggleSequence(histateHiStateInfoDynamicToggleSequence));
            TextViewBindingAdapter.setText(this.mboundView14, RawConverters.convertProgramInstanceKey(histateActiveProgramInfoInstanceKey));
            TextViewBindingAdapter.setText(this.mboundView15, histateActiveProgramInfoIsAutomatString);
            TextViewBindingAdapter.setText(this.mboundView16, RawConverters.convertProgramInstanceKeyArray(histateActiveProgramInfoDynamicToggleSequence));
            TextViewBindingAdapter.setText(this.mboundView17, histateGhostProgramInfoProgramTypeString);
            TextViewBindingAdapter.setText(this.mboundView18, RawConverters.convertProgramInstanceKeyArray(histateMobileSessionInfoStaticToggleSequence));
            TextViewBindingAdapter.setText(this.mboundView2, RawConverters.convertHDScenarioContextArray(histateHiSessionInfoHdScenarioContextTable));
            TextViewBindingAdapter.setText(this.mboundView3, RawConverters.convertHDSituationClusterArray(histateHiSessionInfoHdSituationClusterTable));
            TextViewBindingAdapter.setText(this.mboundView4, RawConverters.convertHDSituationArray(histateHiSessionInfoHdSituationTable));
            TextViewBindingAdapter.setText(this.mboundView5, RawConverters.convertProgramInstanceKeyArray(histateHiSessionInfoProgramInstanceKeyTable));
            TextViewBindingAdapter.setText(this.mboundView6, histateHiSessionInfoStaticToggleSeqeunceScenarioContextForeignKeysKeysString);
            TextViewBindingAdapter.setText(this.mboundView7, RawConverters.convertAutomatArray(histateHiSessionInfoAutomatTable));
            TextViewBindingAdapter.setText(this.mboundView8, RawConverters.convertClassifierClassToSituationMappingArray(histateHiSessionInfoAutomatClassToSituationMapping));
            TextViewBindingAdapter.setText(this.mboundView9, RawConverters.convertClassifierClassToProgramTypeMapping(histateHiSessionInfoGhostAutomatClassToProgramTypeMapping));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): histate
        flag 1 (0x2L): null
    flag mapping end*/
}
