/*
 * Interfaces for resolver components, which expose a class finder, a qualifier resolver and a
 * deserialized resolver. The deserialized resolver reads class data and, through components(),
 * reaches a deserializer that takes a class id and non-null class data.
 */
package resolvercomponents

import names.ClassId
import typeenhancement.JavaTypeQualifiers

// kotlin-reflect's JavaResolverComponents and the pieces read from them, under renamed names.

interface JavaResolverComponents {
    val sourceElementFactory: Any?
    val classFinder: javaload.JavaClassFinder
    val classesTracker: Any?
    val kotlinClassFinder: Any?
    val deserializedResolver: DeserializedResolver
    val typeQualifierResolver: QualifierResolver
}

interface DeserializedResolver {
    fun readClassData(kotlinClass: Any): Any?
    fun components(): Components

    interface Components { val classDeserializer: ClassDeserializer }
}

interface ClassDeserializer {
    fun deserializeClass(classId: ClassId, classData: Any): Any?
}

interface QualifierResolver {
    fun extractQualifiers(qualifiers: JavaTypeQualifiers?, annotations: Any?): JavaTypeQualifiers?
}
