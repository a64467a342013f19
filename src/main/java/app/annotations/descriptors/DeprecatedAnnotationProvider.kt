/*
 * Builds a one-entry argument map that gives the deprecation message "Deprecated in Java".
 */
package app.annotations.descriptors

import constants.StringConstant

object DeprecatedAnnotationProvider :
        () -> Any {
        override fun invoke(): Any =
            mapOf(AnnotationArgumentNames.deprecatedMessage to StringConstant("Deprecated in Java"))
    }
