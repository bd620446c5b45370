package com.galvemex.mobileapps.application;

/**
 * Both values are boxed so that null can stand for an undetermined state.
 */
public abstract class OtcFactoryStateReceiver {
    /**
     * @param isFactoryStateEnabled true: factory state is enabled<br>false: factory state is disabled<br>null: factory state is undetermined<br>
     * @param isFactoryStateLocked true: factory state is locked<br>false: factory state is not locked<br>null: it is unknown if factory state is locked.
     */
    public abstract void onOtcFactoryStateReceived(Boolean isFactoryStateEnabled,
                                                   Boolean isFactoryStateLocked);
}
