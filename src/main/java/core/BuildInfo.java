/*
 * Subclasses implement call to build an instance of a class; checkClass is the guard to run first.
 */
package core;

import java.lang.reflect.Modifier;

/** Gson's UnsafeAllocator under a renamed name: call makes an instance of a class without running its constructor. */
public abstract class BuildInfo {
    public abstract Object call(Class type) throws Exception;

    /** Interfaces and abstract classes cannot be made this way. */
    public static void checkClass(Class type) {
        int modifiers = type.getModifiers();
        // The interface test comes first because an interface also carries the abstract modifier,
        // so with the checks reversed an interface would be reported as an abstract class.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }
}
