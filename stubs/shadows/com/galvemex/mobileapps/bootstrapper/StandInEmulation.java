/*
 * Stand-in for the native library OptimaCommonPackage: its emulation data sets, which demo mode
 * runs on instead of paired hearing devices. They are the data sets the app ships in its embedded
 * resources (EmulationData/*.json, each a list of sets), read through the EmbeddedContentsProvider
 * the project hands in with NativeTypeProvider: per set its name and description, the emulated
 * devices (serial number and side). An emulated device holds no device objects, so the features
 * read from them are not offered in demo mode. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider;
import com.galvemex.mobileapps.platformabstraction.ErrorCode;
import com.galvemex.mobileapps.platformabstraction.File;
import com.galvemex.mobileapps.platformabstraction.FileResult;
import com.galvemex.mobileapps.userinterface.EmulationDataSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

final class StandInEmulation {
    static final String FOLDER = "EmulationData";

    final String name;
    final String description;
    private final Map<Side, String> devices = new EnumMap<>(Side.class);

    private StandInEmulation(JSONObject set) throws JSONException {
        name = set.getString("name");
        description = set.optString("dataSetDescription", "");
        JSONArray deviceList = set.optJSONArray("devices");
        for (int i = 0; deviceList != null && i < deviceList.length(); i++) {
            JSONObject key = deviceList.getJSONObject(i).getJSONObject("deviceKey");
            devices.put(Side.valueOf(key.getString("side")), key.getString("serialNumber"));
        }
    }

    boolean has(Side side) {
        return devices.containsKey(side);
    }

    /** The serial number of the emulated device on this side, or null. */
    String serialNumber(Side side) {
        return devices.get(side);
    }

    EmulationDataSet dataSet() {
        return new EmulationDataSet(name, description);
    }

    /** Every data set of the embedded emulation data, in file and list order. */
    static ArrayList<StandInEmulation> all(StandInCore core) {
        ArrayList<StandInEmulation> all = new ArrayList<>();
        EmbeddedContentsProvider contents = core.nativeTypeProvider.getEmbeddedContentsProvider();
        if (contents == null) return all;
        for (File file : contents.getDirectoryContents(contents.getDirectory(FOLDER), false).getFiles()) {
            if (!file.getName().endsWith(".json")) continue;
            FileResult result = contents.getFileContents(file);
            if (result.getError() != null && result.getError() != ErrorCode.NONE) continue;
            try {
                JSONArray sets = new JSONArray(result.getContents());
                for (int i = 0; i < sets.length(); i++) all.add(new StandInEmulation(sets.getJSONObject(i)));
            } catch (JSONException e) {
                throw new IllegalStateException("Emulation data " + file.getRelativePath() + " cannot be read", e);
            }
        }
        return all;
    }

    /** The data set of this name, or null. */
    static StandInEmulation named(StandInCore core, String name) {
        for (StandInEmulation set : all(core)) {
            if (set.name.equals(name)) return set;
        }
        return null;
    }
}
