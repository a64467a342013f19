/*
 * Makes app.bindings.RemoteListBinding reachable as databinding.LayoutBinding without adding a
 * class.
 */
package databinding

typealias LayoutBinding = app.bindings.RemoteListBinding
