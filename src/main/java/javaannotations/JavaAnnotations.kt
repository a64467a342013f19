/*
 * Converts Java @Retention and @Target arguments to Kotlin: descriptors hold the raw argument, and
 * tables map Java enum entry names to Kotlin ones.
 */
package javaannotations

import constants.EnumConstant
import identifiers.Identifier
import identifiers.QualifiedId
import javareflect.ReflectEnumArgument
import model.RetentionKind

/** kotlin-reflect's Java @Retention/@Target descriptors and their mapping to Kotlin, under renamed names. */
class JavaRetentionDescriptor(@JvmField val argument: Any?)

class JavaTargetDescriptor(@JvmField val argument: Any?)

object ArgumentNames {
    @JvmField val retentionArgumentName = Identifier.of("value")
    @JvmField val targetArgumentName = Identifier.of("allowedTargets")
}

object TargetMapping {
    /**
     * Lookup by constant name; a name with no matching kind gives null.
     */
    @JvmField val retentionByName: Map<String, RetentionKind> = RetentionKind.values().associateBy { it.name }

    /**
     * One Java target may widen to several Kotlin targets; PACKAGE maps to none.
     */
    private val targetsByName = mapOf(
        "PACKAGE" to emptyList(),
        "TYPE" to listOf("CLASS", "FILE"),
        "ANNOTATION_TYPE" to listOf("ANNOTATION_CLASS"),
        "TYPE_PARAMETER" to listOf("TYPE_PARAMETER"),
        "FIELD" to listOf("FIELD"),
        "LOCAL_VARIABLE" to listOf("LOCAL_VARIABLE"),
        "PARAMETER" to listOf("VALUE_PARAMETER"),
        "CONSTRUCTOR" to listOf("CONSTRUCTOR"),
        "METHOD" to listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
        "TYPE_USE" to listOf("TYPE")
    )

    /** The Kotlin annotation targets of Java ElementType entries, each once. */
    @JvmStatic
    fun mapTargetArguments(arguments: List<*>): List<EnumConstant> {
        val targetClass = QualifiedId.topLevel("kotlin.annotation.AnnotationTarget")
        // Non-enum arguments and unknown names add nothing; e.g. TYPE, METHOD, TYPE gives CLASS,
        // FILE, FUNCTION, PROPERTY_GETTER, PROPERTY_SETTER, duplicates kept once in first-seen
        // order.
        return arguments.filterIsInstance<ReflectEnumArgument>()
            .flatMap { targetsByName[it.entry.name].orEmpty() }
            .distinct()
            .map { EnumConstant(targetClass, Identifier.of(it)) }
    }
}
