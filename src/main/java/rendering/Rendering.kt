/*
 * Renderer options that can be frozen. Every OptionProperty write checks its owner's locked flag,
 * so once locked is set to true, changing the excluded annotation names throws
 * IllegalStateException. The names start as an empty set, and SignatureRenderer's default
 * rendering is the descriptor's toString.
 */
package rendering

import properties.OptionValue

/** kotlin-reflect's descriptor renderer and its options, under renamed names. */
class OptionProperty(initialValue: Any?, private val owner: RendererOptions) : OptionValue(initialValue) {
    var value: Any? = initialValue
        set(v) {
            // Reads are never checked; only assignments made after locking fail.
            check(!owner.locked) { "Cannot modify readonly DescriptorRendererOptions" }
            field = v
        }
}

class RendererOptions {
    @JvmField var locked = false
    private var excludedAnnotations: OptionValue = OptionProperty(emptySet<String>(), this)

    @Suppress("UNCHECKED_CAST")
    fun excludedAnnotationNames() = (excludedAnnotations as OptionProperty).value as Set<String>

    fun setExcludedAnnotationNames(names: Set<String>) {
        (excludedAnnotations as OptionProperty).value = names
    }
}

class FrozenOptions(@JvmField val options: RendererOptions)

/** Renders a descriptor as its text. */
open class SignatureRenderer {
    open fun render(descriptor: Any): String = descriptor.toString()

    companion object {
        @JvmField val standard = SignatureRenderer()
    }
}
