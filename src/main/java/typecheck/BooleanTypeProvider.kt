/*
 * Returns the built-in Boolean primitive, throwing NullPointerException when findPrimitive yields
 * null.
 */
package typecheck

import app.builtins.BuiltIns
import app.builtins.BuiltInsSource
import types.model.SimpleType

object BooleanTypeProvider : (BuiltIns) -> SimpleType {
    override fun invoke(builtIns: BuiltIns): SimpleType {
        return builtIns.findPrimitive(BuiltInsSource.BOOLEAN)!!
    }
}
