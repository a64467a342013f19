/*
 * Function and property descriptors expose a JVM signature string. ModuleHolder gives null for an
 * absent capability key or one mapped to null, and LazyScopeProvider only stores its factory and
 * argument.
 */
package descriptors

/** kotlin-reflect descriptors under renamed names, with the members the dead reflection cases use. */
interface FunctionDescriptor {
    val jvmSignature: String
    val valueParameters: List<descriptors.impl.ValueParameterDescriptorImpl>
}

interface PropertyDescriptor {
    val jvmSignature: String
}

/** A module descriptor's capability map. */
class ModuleHolder(private val capabilities: Map<Any, Any?>) {
    fun getCapability(key: Any): Any? = capabilities[key]
}

/** A scope computed on demand by factory from argument. */
class LazyScopeProvider(@JvmField val factory: (Any?) -> Any?, @JvmField val argument: Any?)
