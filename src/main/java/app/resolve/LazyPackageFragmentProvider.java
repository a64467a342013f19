/*
 * Provides one Java package fragment per package name, created on demand and kept in a cache.
 * Every lookup goes through getPackageFragment. That method asks the cache for the name and
 * supplies a SwitchLambda holding this provider and a new PackageElement to build a missing
 * fragment.
 */
package app.resolve;

import collections.EmptyCollection;

import common.DeviceStore;

import context.ResolverContext;

import declarations.PackageFragmentProvider;

import elements.PackageElement;

import fragments.JavaPackageFragment;

import functions.ClickAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lambdas.SwitchLambda;

import lang.DefaultProvider;

import names.BuiltInsPackage;

import storage.LockingStorageManager;
import storage.MemoizedCache;

import time.TimeSpan;

import app.util.collect.Checks;

public final class LazyPackageFragmentProvider implements PackageFragmentProvider {
    public final ResolverContext components;
    public final MemoizedCache cache;

    public LazyPackageFragmentProvider(ResolverComponents resolverComponents) {
        // Wraps the given components in a ResolverContext with a default time span and provider.
        // Later code reaches components, settings and module through this context.
        this.components = new ResolverContext(resolverComponents, TimeSpan.DEFAULT, new DefaultProvider());
        LockingStorageManager storageManager = (LockingStorageManager) this.components.getStorageManager();
        storageManager.getClass();
        // The cache is backed by a ConcurrentHashMap with initial capacity 3, load factor 1.0 and
        // concurrency level 2.
        this.cache = new MemoizedCache(storageManager, new ConcurrentHashMap<>(3, 1.0F, 2));
    }

    @Override
    // declarations.PackageFragmentProvider
    public final List getPackageFragments(BuiltInsPackage fqName) {
        Checks.checkNotNullParameter(fqName, "fqName");
        return com.bumptech.glide.e_2.B(getPackageFragment(fqName));
    }

    @Override
    // declarations.PackageFragmentProvider
    public final boolean isEmpty(BuiltInsPackage fqName) {
        Checks.checkNotNullParameter(fqName, "fqName");
        ((ResolverComponents) this.components.components).settings.getClass();
        // Always reports non-empty, whatever fqName is. settings is only dereferenced, so a null
        // settings throws NullPointerException.
        return false;
    }

    @Override
    // declarations.PackageFragmentProvider
    public final void collectPackageFragments(BuiltInsPackage fqName, ArrayList arrayList) {
        Checks.checkNotNullParameter(fqName, "fqName");
        DeviceStore.addTo(arrayList, getPackageFragment(fqName));
    }

    @Override
    // declarations.PackageFragmentProvider
    public final Collection getSubPackagesOf(BuiltInsPackage fqName, ClickAction nameFilter) {
        Checks.checkNotNullParameter(fqName, "fqName");
        Checks.checkNotNullParameter(nameFilter, "nameFilter");
        // nameFilter is only null-checked. All sub-packages are returned, or an empty collection
        // when subPackages yields null.
        List list = (List) getPackageFragment(fqName).subPackages.invoke();
        return (Collection) (list != null ? list : EmptyCollection.INSTANCE);
    }

    @Override
    // java.lang.Object
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ResolverComponents) this.components.components).module;
    }

    public final JavaPackageFragment getPackageFragment(BuiltInsPackage fqName) {
        ((ResolverComponents) this.components.components).settings.getClass();
        Checks.checkNotNullParameter(fqName, "fqName");
        PackageElement packageElement = new PackageElement(fqName);
        return (JavaPackageFragment) this.cache.computeIfAbsent(fqName, new SwitchLambda(14, this, packageElement));
    }
}
