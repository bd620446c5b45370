// Stand-in for the native MonitoringJni library (the C++ monitoring engine behind MOBridge):
// a Robolectric shadow of MOBridge.create that returns InMemoryMOBridge instead of a CppProxy.
package standin.monitoring;

import com.galvemex.monitoring.MOBridge;
import com.galvemex.monitoring.MOInfoAccessPoint;
import com.galvemex.monitoring.MOInteractorDelegate;
import com.galvemex.monitoring.MOMonitoringDelegate;
import com.galvemex.monitoring.MOTimerFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MOBridge.class)
public class ShadowMOBridge {

    @Implementation
    protected static MOBridge create(MOMonitoringDelegate delegate, MOInteractorDelegate interactorDelegate,
            MOInfoAccessPoint infoAccessPoint, MOTimerFactory timerFactory) {
        return new InMemoryMOBridge(delegate, interactorDelegate, infoAccessPoint, timerFactory);
    }
}
