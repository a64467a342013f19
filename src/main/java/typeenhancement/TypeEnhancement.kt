/*
 * JavaTypeQualifiers has one shared NONE instance. IndexedQualifiers maps int positions to
 * qualifiers, and TypeAndQualifiers groups a type, its qualifiers and a parameter.
 */
package typeenhancement

// kotlin-reflect's Java type-enhancement qualifiers under renamed names.

class JavaTypeQualifiers {
    companion object {
        @JvmField val NONE = JavaTypeQualifiers()
    }
}

interface IndexedQualifiers {
    val map: Map<Int, JavaTypeQualifiers>?
}

class TypeAndQualifiers(val type: Any?, val qualifiers: JavaTypeQualifiers?, val parameter: Any?)
