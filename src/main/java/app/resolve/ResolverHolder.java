/*
 * Mutable holder for one Resolver, null until something assigns it.
 */
package app.resolve;

import resolution.Resolver;

public final class ResolverHolder {
    public Resolver resolver;
}
