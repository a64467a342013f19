/*
 * Lets code in the capability package name the capabilities enum directly.
 */
package capability

typealias Capability = capabilities.Capability
