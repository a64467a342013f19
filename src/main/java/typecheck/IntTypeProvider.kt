/*
 * Returns the built-in Int primitive, throwing NullPointerException when none is found.
 */
package typecheck

import app.builtins.BuiltIns
import app.builtins.BuiltInsSource
import types.model.SimpleType

object IntTypeProvider : (BuiltIns) -> SimpleType {
    override fun invoke(builtIns: BuiltIns): SimpleType {
        return builtIns.findPrimitive(BuiltInsSource.INT)!!
    }
}
