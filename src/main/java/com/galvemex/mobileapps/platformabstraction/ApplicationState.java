package com.galvemex.mobileapps.platformabstraction;

/**
 * As the INACTIVE note says, callbacks only deliver FOREGROUND or BACKGROUND. getApplicationState
 * can still return any of the three values, so a switch over this enum must cover all of them.
 */
public enum ApplicationState {
    /** The app is currently in the foreground, and therefore user interaction is possible. */
    FOREGROUND,
    /** The app has transitioned to the background, most likely due to the user manually
     *  switching to another app, or receiving a system event.
     *  In this state:
     *  1. iOS provides roughly 3 seconds for your application to perform the required task
     *     before it halts your application. After this time, your application starts closing
     *     its socket connections and network connections, and its file handles.
     *  2. Android has no such restrictions, so the application can run longer.
     */
    BACKGROUND,
    /** A temporarily inactive state only used by iOS.
     *
     *  It is important to note that OnApplicationState() callbacks in
     *  ApplicationStateObservers will currently only communicate the extreme cases,
     *  and ignore what happens in between, i.e.:
     *
     *  INACTIVE -> INACTIVE = no callback
     *                          (nothing happens, this is what iOS does when it first starts up)
     *  INACTIVE -> FOREGROUND   or
     *  BACKGROUND -> FOREGROUND = OnApplicationState(FOREGROUND)
     *                             (app starting, or returning from background due to system event)
     *  FOREGROUND -> INACTIVE   or
     *  FOREGROUND -> BACKGROUND = OnApplicationState(BACKGROUND)
     *                             (app being send to background/suspended state, 3 seconds to save stuff)
     */
    INACTIVE,
    ;

}
