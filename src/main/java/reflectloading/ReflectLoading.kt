/*
 * Contracts for a loaded class giving its header and class id, and a finder that returns a result
 * or null by name or by id.
 */
package reflectloading

import classfinding.KotlinClassResult
import names.ClassId

// kotlin-reflect's runtime class finder and binary class under renamed names.

interface ReflectKotlinClass {
    val header: classheader.ClassHeader
    fun classId(): ClassId
}

interface ReflectKotlinClassFinder {
    fun findByQualifiedName(name: String): KotlinClassResult?
    fun findByClassId(classId: ClassId): KotlinClassResult?
}
