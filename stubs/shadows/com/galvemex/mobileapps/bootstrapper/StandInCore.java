/*
 * Stand-in for the native library OptimaCommonPackage: what its in-memory services share. They
 * call the observers the project registers on the Dispatcher the project hands in through
 * NativeTypeProvider, and keep their settings in its KeyValueStore. In demo mode the core runs on
 * an emulation data set (StandInEmulation) instead of the paired devices; services that depend
 * on which devices are there hear of each change. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.platformabstraction.Dispatcher;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.Operation;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class StandInCore {
    final NativeTypeProvider nativeTypeProvider;
    final StandInDevices devices = new StandInDevices(this);
    private final Map<String, List<Object>> observers = new HashMap<>();
    private final Map<String, Object[]> values = new HashMap<>();

    StandInCore(NativeTypeProvider nativeTypeProvider) {
        this.nativeTypeProvider = nativeTypeProvider;
    }

    private Dispatcher dispatcher;

    private final java.util.ArrayDeque<Runnable> callbacks = new java.util.ArrayDeque<>();
    private boolean delivering;

    /**
     * Runs the callback on the project's dispatcher, as the native core does; inline when it has
     * none. Callbacks are delivered one after another in the order they were posted, as from the
     * core's own thread (the dispatcher's pool alone could run two of them out of order).
     */
    void post(final Runnable callback) {
        Dispatcher dispatcher;
        synchronized (this) {
            if (this.dispatcher == null) this.dispatcher = nativeTypeProvider.getDispatcher();
            dispatcher = this.dispatcher;
        }
        if (dispatcher == null) {
            callback.run();
            return;
        }
        synchronized (callbacks) {
            callbacks.add(callback);
            if (delivering) return;
            delivering = true;
        }
        deliver(dispatcher);
    }

    private void deliver(final Dispatcher dispatcher) {
        dispatcher.dispatch(new Operation() {
            @Override
            public void execute() {
                while (true) {
                    Runnable next;
                    synchronized (callbacks) {
                        next = callbacks.poll();
                        if (next == null) {
                            delivering = false;
                            return;
                        }
                    }
                    try {
                        next.run();
                    } catch (RuntimeException | Error e) {
                        // the observer's failure is its own: the callbacks after it still go out
                        deliver(dispatcher);
                        throw e;
                    }
                }
            }
        });
    }

    private KeyValueStore settings;

    /** Taken once, as a native core keeps it: the container it comes from is not made for many threads. */
    synchronized KeyValueStore settings() {
        if (settings == null) settings = nativeTypeProvider.getKeyValueStore();
        return settings;
    }

    boolean retrieveBool(String key, boolean defaultValue) {
        KeyValueStore store = settings();
        return store == null ? defaultValue : store.retrieveBool(key, defaultValue);
    }

    void storeBool(String key, boolean value) {
        KeyValueStore store = settings();
        if (store != null) store.storeBool(key, value);
    }

    private StandInEmulation emulation;
    private boolean emulationKnown;
    private final List<Runnable> deviceListeners = new CopyOnWriteArrayList<>();
    /** The emulation data sets (set once it is made). */
    InMemoryServices.EmulationDatasetService emulationDatasets;

    /**
     * The emulation data set the core runs on in demo mode, or null (the paired devices). Demo mode
     * left on at the last run is found on first use.
     */
    synchronized StandInEmulation emulation() {
        if (!emulationKnown && emulationDatasets != null) {
            emulationKnown = true;
            if (retrieveBool(InMemoryServices.DEMO_ENABLED_KEY, false)) emulation = emulationDatasets.activeEmulation();
        }
        return emulation;
    }

    /** Runs on the emulation data set (or, with null, on the paired devices again) and tells the services. */
    void emulate(StandInEmulation dataSet) {
        synchronized (this) {
            emulation = dataSet;
            emulationKnown = true;
        }
        devicesChanged();
    }

    /** Called when the devices the core runs on, or their connections, change. */
    void onDevicesChanged(Runnable listener) {
        deviceListeners.add(listener);
    }

    void devicesChanged() {
        for (Runnable listener : deviceListeners) listener.run();
    }

    private final List<Runnable> connectionListeners = new CopyOnWriteArrayList<>();

    /** Called when connections were opened, so what the connected devices hold can be read again. */
    void onConnectionsChanged(Runnable listener) {
        connectionListeners.add(listener);
    }

    void connectionsChanged() {
        for (Runnable listener : connectionListeners) listener.run();
    }

    /** The connection service, which the services ask which sides are connected (set once it is made). */
    InMemoryServices.ConnectionService connections;

    /** True when the device of this side is connected (an emulated one in demo mode). */
    boolean isConnected(com.galvemex.mobileapps.audiologicalcore.Side side) {
        InMemoryServices.ConnectionService connections = this.connections;
        return connections != null && connections.isConnected(side);
    }

    synchronized <T> List<T> observers(Object service, String kind) {
        String key = service.getClass().getName() + "#" + kind;
        List<Object> list = observers.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(key, list);
        }
        @SuppressWarnings("unchecked") List<T> typed = (List<T>) (List<?>) list;
        return typed;
    }

    synchronized void register(Object service, String kind, Object observer) {
        List<Object> list = observers(service, kind);
        if (!list.contains(observer)) list.add(observer);
    }

    synchronized void unregister(Object service, String kind, Object observer) {
        observers(service, kind).remove(observer);
    }

    synchronized void set(Object service, String name, Object... arguments) {
        values.put(service.getClass().getName() + "#" + name, arguments);
    }

    @SuppressWarnings("unchecked")
    synchronized <T> T get(Object service, String name, T defaultValue) {
        Object[] arguments = values.get(service.getClass().getName() + "#" + name);
        return arguments == null || arguments.length == 0 ? defaultValue : (T) arguments[arguments.length - 1];
    }

    /**
     * Answers a receiver or one-shot observer of a request that needs a hearing device or the web:
     * with no device connected and no web service configured, the answer is the empty one (false,
     * zero, null, an empty list), delivered on the dispatcher.
     */
    void answerEmpty(final Object receiver) {
        if (receiver == null) return;
        final Method method = singleAbstractMethod(receiver.getClass());
        if (method == null) return;
        final Object[] arguments = new Object[method.getParameterTypes().length];
        for (int i = 0; i < arguments.length; i++) arguments[i] = emptyValue(method.getParameterTypes()[i]);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, arguments);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    static Object emptyValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == String.class) return "";
        if (type == ArrayList.class) return new ArrayList<>();
        if (type == HashMap.class) return new HashMap<>();
        return null;
    }

    private static Method singleAbstractMethod(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            if (Modifier.isAbstract(c.getModifiers())) {
                for (Method m : c.getDeclaredMethods()) {
                    if (Modifier.isAbstract(m.getModifiers())) return m;
                }
            }
        }
        return null;
    }
}
