/*
 * Hands back the unit type held by the given built-ins instance.
 */
package typecheck

import app.builtins.BuiltIns
import types.model.SimpleType

object UnitTypeProvider : (BuiltIns) -> SimpleType {
    override fun invoke(builtIns: BuiltIns): SimpleType {
        return builtIns.unitType
    }
}
