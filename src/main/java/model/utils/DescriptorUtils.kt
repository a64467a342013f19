/*
 * Exposes a classId lookup for class descriptors that always throws UnsupportedOperationException.
 */
package model.utils

/** kotlin-reflect's DescriptorUtilsKt (classId); not bundled, so it throws. */
object DescriptorUtils {
    @JvmStatic
    fun classId(descriptor: model.descriptors.ClassDescriptor): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
