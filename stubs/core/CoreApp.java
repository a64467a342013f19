// Stand-in for FirebaseApp (Firebase Remote Config's host): one instance per running Application,
// handing out one component object per requested class.
package core;

import android.app.ActivityThread;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;
    public final Application context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private CoreApp(Application context) {
        this.context = context;
    }

    public static synchronized CoreApp getInstance() {
        Application app = ActivityThread.currentApplication();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        if (instance == null || instance.context != app) instance = new CoreApp(app);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                // Any class with a no-argument constructor is built on demand here, while the
                // library hands out only registered components.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component for " + type.getName(), e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
