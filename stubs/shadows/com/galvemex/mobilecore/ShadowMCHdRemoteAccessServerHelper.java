/*
 * Stand-in for the native library MobileCoreJni (not in the tree, not rebuilt): a Robolectric
 * shadow of the static native MCHdRemoteAccessServerHelper.create. The real helper drives a test
 * rig of hearing devices over a remote access server; this one acts on the simulated devices of
 * the bridge ShadowMCBridge created last (pairing tables, advertising, restarts, power, volume,
 * microphone attenuation), kept in memory. Listed in src/test/resources/robolectric.properties.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MCHdRemoteAccessServerHelper.class)
public class ShadowMCHdRemoteAccessServerHelper {

    @Implementation
    protected static MCHdRemoteAccessServerHelper create(LogService logger, MCHardwareIntegrationTestConfig config) {
        return new SimulatedRig(logger);
    }

    static final class SimulatedRig extends MCHdRemoteAccessServerHelper {
        private final LogService log;
        private final Map<SimulatedHearingDevice, Integer> volume = new HashMap<>();
        private final Map<SimulatedHearingDevice, Boolean> micAttenuation = new HashMap<>();

        SimulatedRig(LogService log) {
            this.log = log;
        }

        private List<SimulatedHearingDevice> devices(MCHdSide side) {
            List<SimulatedHearingDevice> result = new ArrayList<>();
            ShadowMCBridge.InMemoryBridge bridge = ShadowMCBridge.current();
            if (bridge == null) return result;
            for (SimulatedHearingDevice d : bridge.devices) {
                if (side == MCHdSide.BOTH || (side == MCHdSide.LEFT) == (d.fittingSide == 0)) result.add(d);
            }
            return result;
        }

        private void forget(MCHdSide side) {
            ShadowMCBridge.InMemoryBridge bridge = ShadowMCBridge.current();
            if (bridge == null) return;
            List<SimulatedHearingDevice> gone = devices(side);
            for (String id : new ArrayList<>(bridge.paired.keySet())) {
                if (gone.contains(bridge.paired.get(id))) {
                    bridge.dropLink(id);
                    bridge.paired.remove(id);
                }
            }
        }

        private void restart(MCHdSide side) {
            ShadowMCBridge.InMemoryBridge bridge = ShadowMCBridge.current();
            if (bridge == null) return;
            for (Map.Entry<String, SimulatedHearingDevice> e : new HashMap<>(bridge.paired).entrySet()) {
                if (devices(side).contains(e.getValue())) bridge.dropLink(e.getKey());
            }
        }

        @Override public void clearClassicPairingTableOnIOSPhone() { log.info("SimulatedRig", "no phone pairing table here"); }
        @Override public void clearLePairingTableOnIOSPhone() { log.info("SimulatedRig", "no phone pairing table here"); }
        @Override public void clearLePairingTableOnHd(MCHdSide side) { forget(side); }
        @Override public void clearClassicPairingTableOnHd(MCHdSide side) { forget(side); }
        @Override public void enableNameAdvertising(MCHdSide side, boolean enabled) { for (SimulatedHearingDevice d : devices(side)) d.advertising = enabled; }
        @Override public void restartHI(MCHdSide side) { restart(side); }
        @Override public void powerOffLeftHI() { restart(MCHdSide.LEFT); }
        @Override public void powerOffRightHI() { restart(MCHdSide.RIGHT); }
        @Override public void acceptPairingRequestsAutomaticallyOnIos() { }
        @Override public void setDefaultPairingWindowDurationOnHd(MCHdSide side) { }
        @Override public void setShortestPairingWindowDurationOnHd(MCHdSide side) { }
        @Override public void triggerServerLockAction(MCHdSide side, boolean enable) { }
        @Override public String getConnectedHisInfo() {
            ShadowMCBridge.InMemoryBridge bridge = ShadowMCBridge.current();
            return bridge == null ? "" : String.join(",", bridge.links.keySet());
        }
        @Override public String getHDMacAddress(MCHdSide side) { return side == MCHdSide.RIGHT ? "02:00:00:00:00:02" : "02:00:00:00:00:01"; }
        @Override public void simulateKeyPressAndRelease(MCHdSide side) { }
        @Override public void simulateShortButtonPress(MCHdSide side) { }
        @Override public void pingServer() { }
        @Override public String readVolume(MCHdSide side) {
            List<SimulatedHearingDevice> d = devices(side);
            return d.isEmpty() ? "" : String.valueOf(volume.getOrDefault(d.get(0), 8));
        }
        @Override public String readVolumeRange(MCHdSide side) { return "0-16"; }
        @Override public String readMicAttenuationState(MCHdSide side) {
            List<SimulatedHearingDevice> d = devices(side);
            return d.isEmpty() ? "" : String.valueOf(micAttenuation.getOrDefault(d.get(0), false));
        }
        @Override public void setVolume(MCHdSide side, int value) { for (SimulatedHearingDevice d : devices(side)) volume.put(d, value); }
        @Override public void setMicAttenuationState(MCHdSide side, boolean enable) { for (SimulatedHearingDevice d : devices(side)) micAttenuation.put(d, enable); }
    }
}
