/*
 * Exposes g, an always-empty Iterable, as a static Java field through JvmField.
 */
package ye

/** kotlin-reflect's module list under its R8 name (ModuleSelector): none here. */
object q0_2 {
    @JvmField val g: Iterable<Any?> = emptyList()
}
