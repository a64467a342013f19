/*
 * Given a KotlinTypeRefiner, looks up the stored descriptor's class id through DescriptorUtils and
 * returns null in every case. Of the constructor's arguments, only the descriptor is kept.
 */
package app.types2

import model.descriptors.ClassDescriptor
import model.utils.DescriptorUtils
import types.checker.KotlinTypeRefiner
import types.model.SimpleType

class TypeRefinerCallback(
    private val descriptor: ClassDescriptor,
    attributes: TypeAttributes?,
    context: SubstitutionContext?,
    defaultType: SimpleType?
) : (KotlinTypeRefiner) -> Any? {

    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Any? {
        val classDescriptor = descriptor as? ClassDescriptor
        if (classDescriptor != null) {
            DescriptorUtils.classId(classDescriptor)
        }
        return null
    }
}
