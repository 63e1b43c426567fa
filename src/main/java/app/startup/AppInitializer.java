/*
 * Runs app startup components that are declared as metadata entries: getInstance hands out one
 * shared instance, created lazily under the lock, and discoverInitializers turns the metadata
 * bundle into Initializer classes and creates each one. initializeComponent works depth first,
 * creating dependencies before the class itself, and stores each result in initializedComponents,
 * so a class reached from several dependents is created only once. The HashSet passed down holds
 * the classes on the current creation path, which lets a dependency loop be reported as an error.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.datastore.preferences.protobuf.d1_2;

import com.tiegoo.xyy1.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TextComposer;

public final class AppInitializer {
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context context;
    /**
     * Maps each created Initializer class to the value its create returned; it is checked before
     * creating anything so that earlier results are reused.
     */
    public final HashMap initializedComponents;
    public final HashSet discoveredInitializers;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        Object lockRef;
        // Checked once without the lock and again inside it, so two threads racing on the first
        // call still create only one instance; volatile makes the published instance visible to
        // other threads.
        if (instance == null) {
            lockRef = lock;
            synchronized (lockRef) {
                AppInitializer initializer = instance;
                if (initializer == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the Initializer classes whose metadata value is the startup marker, then initializes each of them.
    public final void discoverInitializers(Bundle bundle) {
        String key;
        Class<Initializer> requiredType;
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet emptyOrInitializedDependencies = new HashSet();
                Iterator<String> keyIterator = bundle.keySet().iterator();
                while (keyIterator.hasNext()) {
                    key = keyIterator.next();
                    // Bundle.getString returns the null default for keys that are absent or not
                    // strings, and equals on null is false, so only string entries equal to the
                    // marker pass.
                    if (string.equals(bundle.getString(key, null))) {
                        requiredType = Initializer.class;
                        Class component = Class.forName(key);
                        // Classes that do not implement Initializer are dropped silently, while an
                        // unknown class name throws ClassNotFoundException, which is rethrown as
                        // d1_2.
                        if (requiredType.isAssignableFrom(component)) {
                            this.discoveredInitializers.add(component);
                        }
                    }
                }
                Iterator discoveredIterator = this.discoveredInitializers
                        .iterator();
                while (discoveredIterator.hasNext()) {
                    initializeComponent(
                            (Class) discoveredIterator.next(),
                            emptyOrInitializedDependencies
                    );
                }
            } catch (ClassNotFoundException ex) {
                throw new d1_2(ex);
            }
        }
    }

    // Creates the component after its dependencies, caching the result; the set detects dependency cycles.
    public final Object initializeComponent(Class componentClass, HashSet initializingDependencies) {
        boolean tracingEnabled = TextComposer.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TextComposer.sectionLabel(componentClass.getSimpleName()));
            }
            // Example: if A lists B and B lists A, then A and B enter the set, B's loop revisits
            // A, finds it here and throws, and the error reaches the caller wrapped in d1_2.
            if (initializingDependencies.contains(componentClass)) {
                throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initializedComponents;
            Object result;
            if (!hashMap.containsKey(componentClass)) {
                initializingDependencies.add(componentClass);
                try {
                    Initializer initializer = (Initializer) componentClass.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            final Class dependency = (Class) iterator.next();
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, initializingDependencies);
                            }
                        }
                    }
                    result = initializer.create(this.context);
                    // Removed only after create succeeds, so a class shared by two dependents is
                    // not mistaken for a cycle on its second visit, which reads the cached result
                    // instead.
                    initializingDependencies.remove(componentClass);
                    hashMap.put(componentClass, result);
                } catch (Throwable throwable) {
                    throw new d1_2(throwable);
                }
            } else {
                result = hashMap.get(componentClass);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
