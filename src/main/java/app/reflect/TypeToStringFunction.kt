/*
 * A singleton callable reference that turns a reflection Type into a string through
 * AppCacheHolder.typeToString.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.jvm.internal.FunctionReferenceImpl

object TypeToStringFunction : FunctionReferenceImpl(
    1,
    AppCacheHolder::class.java,
    "typeToString",
    "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;",
    1
), (Type) -> Any? {
    override fun invoke(type: Type): String = AppCacheHolder.typeToString(type)
}
