/*
 * Carries three untyped values set once in the constructor. getStorageManager casts components to
 * ResolverComponents and reads its storageManager, so it throws ClassCastException for another
 * type and NullPointerException when components is null.
 */
package context;

import app.resolve.ResolverComponents;

import storage.StorageManager;

/** kotlin-reflect's LazyJavaResolverContext under a renamed name: components, type-parameter resolver, qualifiers. */
public final class ResolverContext {
    public final Object components;
    public final Object typeParameterResolver;
    public final Object qualifiers;

    public ResolverContext(Object components, Object typeParameterResolver, Object qualifiers) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.qualifiers = qualifiers;
    }

    public StorageManager getStorageManager() {
        return ((ResolverComponents) components).storageManager;
    }
}
