/*
 * Lists four kinds of function class, and each kind pairs a package name with a class-name prefix.
 * classIdForArity builds a name by appending an arity to that prefix. KFunction and
 * KSuspendFunction share one package.
 */
package app.reflect2;

import app.builtins.BuiltinPackages;
import app.names.QualifiedName;
import app.names.SimpleName;
import app.shared.SharedCompanion;

public enum FunctionClassKind
{
    Function(BuiltinPackages.FUNCTION_PACKAGE, "Function"),
    SuspendFunction(BuiltinPackages.SUSPEND_FUNCTION_PACKAGE, "SuspendFunction"),
    KFunction(BuiltinPackages.KFUNCTION_PACKAGE, "KFunction"),
    KSuspendFunction(BuiltinPackages.KFUNCTION_PACKAGE, "KSuspendFunction");

    public static final SharedCompanion Companion = new SharedCompanion(2, 0);
    public final QualifiedName packageFqName;
    public final String prefix;
    
    FunctionClassKind(final QualifiedName packageFqName, final String prefix) {
        this.packageFqName = packageFqName;
        this.prefix = prefix;
    }
    
    /**
     * Concatenates the prefix and the arity with no separator. For example, SuspendFunction with
     * arity 2 gives "SuspendFunction2", and Function with arity 0 gives "Function0".
     */
    public final SimpleName classIdForArity(final int arity) {
        return SimpleName.of(new StringBuilder().append(this.prefix).append(arity).toString());
    }
}
