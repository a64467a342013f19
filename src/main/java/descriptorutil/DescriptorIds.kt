/*
 * classIdOf never returns: every call throws UnsupportedOperationException, whatever the
 * descriptor.
 */
package descriptorutil

/** kotlin-reflect's DescriptorUtilsKt.classId under a renamed name; not bundled, so it throws. */
object DescriptorIds {
    fun classIdOf(descriptor: Any?): names.ClassId? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
