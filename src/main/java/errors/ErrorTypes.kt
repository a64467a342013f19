/*
 * ErrorKind names one error kind; ErrorTypes.create never returns a type and always throws
 * UnsupportedOperationException naming the kind.
 */
package errors

/** kotlin-reflect's ErrorTypeKind (the one the annotation target resolver names). */
enum class ErrorKind { UNMAPPED_ANNOTATION_TARGET_TYPE }

/** kotlin-reflect's ErrorUtils; error types are not bundled. */
object ErrorTypes {
    @JvmStatic
    fun create(kind: ErrorKind): types.model.Element2 = throw UnsupportedOperationException("kotlin-reflect error type $kind is not bundled")
}
