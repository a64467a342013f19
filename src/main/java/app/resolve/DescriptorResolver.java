/*
 * Declares the contract for turning a DescriptorSource into a ResolvedDescriptor.
 */
package app.resolve;

import declarations.ResolvedDescriptor;

import elements.DescriptorSource;

public interface DescriptorResolver {
    ResolvedDescriptor resolveDescriptor(DescriptorSource descriptor);
}
