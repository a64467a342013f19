/*
 * Returns, as a mutable list, the capabilities whose buttons the implementor supports.
 */
package buttonlist

import capabilities.Capability

interface ButtonProvider {
    fun supportedButtons(): ArrayList<Capability>
}
